package com.mellafen.app.table;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellafen.chatroulette.R;

import im.delight.android.webview.AdvancedWebView;

public class TableActivity_ViewBinding implements Unbinder {
  private TableActivity target;

  public TableActivity_ViewBinding(TableActivity target, View source) {
    this.target = target;

    target.table = Utils.findRequiredViewAsType(source, R.id.table, "field 'table'", AdvancedWebView.class);
  }

  @Override
  public void unbind() {
    TableActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.table = null;
  }
}
