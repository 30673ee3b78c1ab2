package com.mellafen.app.sms;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellafen.chatroulette.R;
import com.otaliastudios.cameraview.CameraView;

public class SmsActivity_ViewBinding implements Unbinder {
  private SmsActivity target;

  private View exitViewClick;

  public SmsActivity_ViewBinding(final SmsActivity target, View source) {
    this.target = target;

    View view;
    target.girlView = Utils.findRequiredViewAsType(source, R.id.girl_view, "field 'girlView'", ImageView.class);
    target.cameraView = Utils.findRequiredViewAsType(source, R.id.camera_view, "field 'cameraView'", CameraView.class);
    view = Utils.findRequiredView(source, R.id.exit_view, "field 'exitView' and method 'onViewClicked'");
    target.exitView = Utils.castView(view, R.id.exit_view, "field 'exitView'", Button.class);
    exitViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SmsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.girlView = null;
    target.cameraView = null;
    target.exitView = null;

    exitViewClick.setOnClickListener(null);
    exitViewClick = null;
  }
}
