/*
 * Connects TubeActivity's annotated fields and click handler to views in a source hierarchy, and
 * can undo that once. The constructor looks up each required view by id, casts it to the field's
 * type, and routes videoBtn clicks to onViewClicked through a debouncing listener. unbind clears
 * every field and that listener.
 */
package com.mellafen.app.tube;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellafen.chatroulette.R;

public class TubeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call finds null and throws.
   */
  private TubeActivity target;

  /**
   * Kept so unbind can still detach the click listener after target.videoBtn has been cleared.
   */
  private View videoBtnView;

  @UiThread
  public TubeActivity_ViewBinding(final TubeActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, for the error raised if the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.videoBtn, "field 'videoBtn' and method 'onViewClicked'");
    target.videoBtn = Utils.castView(view, R.id.videoBtn, "field 'videoBtn'", ImageView.class);
    videoBtnView = view;
    // The debouncing listener drops quick repeat clicks, so a fast double tap does not start two
    // screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TubeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above rejects any repeat call.
    this.target = null;

    target.videoBtn = null;
    target.text = null;
    target.title = null;
    target.toolbar = null;
    target.recyclerView = null;

    // Removing the listener stops the view from keeping a reference back to the activity.
    videoBtnView.setOnClickListener(null);
    videoBtnView = null;
  }
}
