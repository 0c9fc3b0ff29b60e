/*
 * Binds a LatestAtlasAdapter.ItemHolder to five row views. The constructor finds each view by id
 * in the row and stores it in the holder, and unbind nulls the same five fields. The adapter
 * inflates either a phone or a tablet layout, so both layouts must carry all five ids with the
 * expected view classes, or the lookup fails.
 */
package com.fenvoza.ebook.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ebook.app.R;

public class LatestAtlasAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a null value marks the binding as already released.
   */
  private LatestAtlasAdapter.ItemHolder target;

  public LatestAtlasAdapter$ItemHolder_ViewBinding(LatestAtlasAdapter.ItemHolder target, View source) {
    this.target = target;

    target.itemBookListStatusIv = Utils.findRequiredViewAsType(source, R.id.item_book_list_status_iv, "field 'itemBookListStatusIv'", ImageView.class);
    target.itemBookListCodeTv = Utils.findRequiredViewAsType(source, R.id.item_book_list_code_tv, "field 'itemBookListCodeTv'", TextView.class);
    target.itemBookListPublishDateTv = Utils.findRequiredViewAsType(source, R.id.item_book_list_publish_date_tv, "field 'itemBookListPublishDateTv'", TextView.class);
    target.itemBookListImplDateTv = Utils.findRequiredViewAsType(source, R.id.item_book_list_impl_date_tv, "field 'itemBookListImplDateTv'", TextView.class);
    target.itemBookListAbolishDateTv = Utils.findRequiredViewAsType(source, R.id.item_book_list_abolish_date_tv, "field 'itemBookListAbolishDateTv'", TextView.class);
  }

  @Override
  public void unbind() {
    LatestAtlasAdapter.ItemHolder target = this.target;
    // A repeated unbind throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the holder stop pointing at the row's views.
    target.itemBookListStatusIv = null;
    target.itemBookListCodeTv = null;
    target.itemBookListPublishDateTv = null;
    target.itemBookListImplDateTv = null;
    target.itemBookListAbolishDateTv = null;
  }
}
