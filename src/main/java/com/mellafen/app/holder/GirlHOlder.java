package com.mellafen.app.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mellafen.chatroulette.R;

public class GirlHOlder extends RecyclerView.ViewHolder {
    @BindView(R.id.circleImage)
    public ImageView circleImage;

    public GirlHOlder(View view) {
        super(view);


        ButterKnife.bind(this, view);


    }
}
