package com.mellafen.app.table;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mellafen.app.tube.TubeActivity;
import com.mellafen.chatroulette.R;

import im.delight.android.webview.AdvancedWebView;

public class TableActivity extends AppCompatActivity implements AdvancedWebView.Listener {

    @BindView(R.id.table)
    AdvancedWebView table;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_table);
        ButterKnife.bind(this);
        CookieManager.getInstance().setAcceptCookie(true);
        table.setCookiesEnabled(true);
        table.getSettings().setDomStorageEnabled(true);
        table.getSettings().setJavaScriptEnabled(true);
        table.getSettings().setAllowContentAccess(true);


        table.setListener(this, this);
        if (savedInstanceState != null) {
            table.restoreState(savedInstanceState);
            table.setVisibility(View.VISIBLE);
        } else if (getIntent() != null) {
            // The last visited page wins over the URL passed in the intent.
            String url = getSharedPreferences("PREFS", Context.MODE_PRIVATE).getString("url", getIntent().getStringExtra("url"));
            table.loadUrl(url);
        }
    }

    @SuppressLint("NewApi")
    @Override
    protected void onResume() {
        super.onResume();
        table.onResume();
    }

    @SuppressLint("NewApi")
    @Override
    protected void onPause() {
        table.onPause();
        getSharedPreferences("PREFS", Context.MODE_PRIVATE).edit().putString("url", table.getUrl()).apply();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        table.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        table.saveState(outState);
    }





    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        table.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {

    }

    @Override
    public void onPageFinished(String url) {
        table.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {
        startActivity(new Intent(this, TubeActivity.class));
        finish();

    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {

    }

    @Override
    public void onExternalPageRequest(String url) {

    }

    @Override
    public void onBackPressed() {
        if (table.getVisibility() == View.VISIBLE && !table.onBackPressed()) {
            return;

        }
        super.onBackPressed();
    }
}
