/*
 * Connects the ItemHolder's cover ImageView and book-name TextView fields to their views in an
 * item view, and clears both fields again when unbound.
 */
package com.fenvoza.ebook.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ebook.app.R;

public class SpecialIndexAdapter$ItemHolder_ViewBinding implements Unbinder {
  private SpecialIndexAdapter.ItemHolder target;

  @UiThread
  public SpecialIndexAdapter$ItemHolder_ViewBinding(SpecialIndexAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if its id is missing from source or the
    // view has the wrong type.
    target.itemSpecialindexCoverIv = Utils.findRequiredViewAsType(source, R.id.item_specialindex_cover_iv, "field 'itemSpecialindexCoverIv'", ImageView.class);
    target.itemSpecailindexBooknameTv = Utils.findRequiredViewAsType(source, R.id.item_specailindex_bookname_tv, "field 'itemSpecailindexBooknameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialIndexAdapter.ItemHolder target = this.target;
    // Unbinding works once, because target is set to null just below and a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemSpecialindexCoverIv = null;
    target.itemSpecailindexBooknameTv = null;
  }
}
