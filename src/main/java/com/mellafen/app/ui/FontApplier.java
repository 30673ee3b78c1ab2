package com.mellafen.app.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

public class FontApplier {
    private Context context;

    public FontApplier(Context context) {
        this.context = context;
    }

    public void applyFont(View view) {
        ((TextView) view).setTypeface(Typeface.createFromAsset(context.getAssets(), "font/Kaff.ttf"));
    }
}
