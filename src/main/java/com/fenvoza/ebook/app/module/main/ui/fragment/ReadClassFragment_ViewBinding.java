/*
 * Binds ReadClassFragment's single RecyclerView field and later clears it. The constructor looks
 * the view up by id under source and throws if it is missing or not a RecyclerView; unbind() nulls
 * the field.
 */
package com.fenvoza.ebook.app.module.main.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ebook.app.R;

public class ReadClassFragment_ViewBinding implements Unbinder {
  private ReadClassFragment target;

  public ReadClassFragment_ViewBinding(ReadClassFragment target, View source) {
    this.target = target;

    target.fgNewTypeBookrv = Utils.findRequiredViewAsType(source, R.id.fg_newTypeBookrv, "field 'fgNewTypeBookrv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReadClassFragment target = this.target;
    // A second unbind() throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fgNewTypeBookrv = null;
  }
}
