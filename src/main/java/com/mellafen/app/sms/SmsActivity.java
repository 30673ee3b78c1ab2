package com.mellafen.app.sms;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mellafen.app.ui.FontApplier;
import com.mellafen.chatroulette.R;
import com.otaliastudios.cameraview.CameraView;
import com.squareup.picasso.Picasso;

public class SmsActivity extends AppCompatActivity {
    @BindView(R.id.camera_view)
    CameraView cameraView;
    @BindView(R.id.girl_view)
    ImageView girlView;
    @BindView(R.id.exit_view)
    Button exitView;
    Handler handler;
    int girlRes = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms);
        ButterKnife.bind(this);
        new FontApplier(this).applyFont(exitView);

        if (savedInstanceState != null) {
            girlRes = savedInstanceState.getInt("girl");
        } else if (getIntent() != null) {
            girlRes = getIntent().getIntExtra("girl", R.drawable.i1);

        }
        if (girlRes != 0) {
            Picasso.with(this).load(girlRes).into(girlView);
        }
        // Shows an error and leaves the screen after five seconds.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(SmsActivity.this, R.string.error, Toast.LENGTH_SHORT).show();
                SmsActivity.super.onBackPressed();
            }
        }, 5000);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cameraView.destroy();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        cameraView.close();
    }

    @Override
    protected void onResume() {
        super.onResume();
        cameraView.open();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("girl", girlRes);
    }

    @OnClick(R.id.exit_view)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.exit_view:
                super.onBackPressed();
                break;
        }
    }
}
