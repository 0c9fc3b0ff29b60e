/*
 * Fills the three view fields of a PerBookStackAdapter.ItemHolder from its row layout and nulls
 * them on unbind. A second unbind throws, because target is cleared on the first call.
 */
package com.fenvoza.ebook.app.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ebook.app.R;

public class PerBookStackAdapter$ItemHolder_ViewBinding implements Unbinder {
  private PerBookStackAdapter.ItemHolder target;

  /**
   * Each view is fetched by id under source and type-checked. The row layout must contain all
   * three ids with these widget types, or construction fails.
   */
  @UiThread
  public PerBookStackAdapter$ItemHolder_ViewBinding(PerBookStackAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.itemBookshelfPerbookstackIv = Utils.findRequiredViewAsType(source, R.id.item_bookshelf_perbookstack_iv, "field 'itemBookshelfPerbookstackIv'", ImageView.class);
    target.itemBookshelfPerbookstackTitleTv = Utils.findRequiredViewAsType(source, R.id.item_bookshelf_perbookstack_title_tv, "field 'itemBookshelfPerbookstackTitleTv'", TextView.class);
    target.itemBookshelfPerbookstackClassifyCountTv = Utils.findRequiredViewAsType(source, R.id.item_bookshelf_perbookstack_classify_count_tv, "field 'itemBookshelfPerbookstackClassifyCountTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PerBookStackAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemBookshelfPerbookstackIv = null;
    target.itemBookshelfPerbookstackTitleTv = null;
    target.itemBookshelfPerbookstackClassifyCountTv = null;
  }
}
