/*
 * Binds the single text view of a BookClassifyGridAdapter.ItemHolder by id and clears it on
 * unbind, which may run only once.
 */
package com.fenvoza.ebook.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ebook.app.R;

public class BookClassifyGridAdapter$ItemHolder_ViewBinding implements Unbinder {
  private BookClassifyGridAdapter.ItemHolder target;

  @UiThread
  public BookClassifyGridAdapter$ItemHolder_ViewBinding(BookClassifyGridAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.itemBookclassifyExpandTv = Utils.findRequiredViewAsType(source, R.id.item_bookclassify_expand_tv, "field 'itemBookclassifyExpandTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookClassifyGridAdapter.ItemHolder target = this.target;
    // Because target is set to null here, any later unbind call fails at this check instead of
    // touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemBookclassifyExpandTv = null;
  }
}
