package com.mellafen.app.holder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellafen.chatroulette.R;

public class GirlHOlder_ViewBinding implements Unbinder {
  private GirlHOlder target;

  public GirlHOlder_ViewBinding(GirlHOlder target, View source) {
    this.target = target;

    target.circleImage = Utils.findRequiredViewAsType(source, R.id.circleImage, "field 'circleImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    GirlHOlder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleImage = null;
  }
}
