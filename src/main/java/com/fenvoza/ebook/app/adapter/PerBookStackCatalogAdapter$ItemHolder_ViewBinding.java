/*
 * Binds the single title TextView of a PerBookStackCatalogAdapter.ItemHolder from its row by id,
 * and fails if the view is missing or is not a TextView. unbind nulls the view and throws if
 * called a second time.
 */
package com.fenvoza.ebook.app.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ebook.app.R;

public class PerBookStackCatalogAdapter$ItemHolder_ViewBinding implements Unbinder {
  private PerBookStackCatalogAdapter.ItemHolder target;

  @UiThread
  public PerBookStackCatalogAdapter$ItemHolder_ViewBinding(PerBookStackCatalogAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.itemUserLibTitle = Utils.findRequiredViewAsType(source, R.id.item_user_lib_title, "field 'itemUserLibTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    PerBookStackCatalogAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemUserLibTitle = null;
  }
}
