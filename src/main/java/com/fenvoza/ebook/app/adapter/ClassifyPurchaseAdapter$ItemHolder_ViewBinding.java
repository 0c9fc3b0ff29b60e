/*
 * Connects the four view fields of a ClassifyPurchaseAdapter row holder to the views found by id
 * in a row, and clears them again. The constructor looks up each view and fails if one is missing
 * or is of the wrong type. unbind drops the holder reference before the fields, so a second call
 * is refused.
 */
package com.fenvoza.ebook.app.adapter;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ebook.app.R;

public class ClassifyPurchaseAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ClassifyPurchaseAdapter.ItemHolder target;

  @UiThread
  public ClassifyPurchaseAdapter$ItemHolder_ViewBinding(ClassifyPurchaseAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.itemBooklistNameTv = Utils.findRequiredViewAsType(source, R.id.item_booklist_name_tv, "field 'itemBooklistNameTv'", TextView.class);
    target.itemBooklistRl = Utils.findRequiredViewAsType(source, R.id.item_booklist_rl, "field 'itemBooklistRl'", RelativeLayout.class);
    target.itemBooklistPageTv = Utils.findRequiredViewAsType(source, R.id.item_booklist_page_tv, "field 'itemBooklistPageTv'", TextView.class);
    target.itemBooklistNameRv = Utils.findRequiredViewAsType(source, R.id.item_booklist_name_Rv, "field 'itemBooklistNameRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClassifyPurchaseAdapter.ItemHolder target = this.target;
    // A second unbind throws here because the first call has already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemBooklistNameTv = null;
    target.itemBooklistRl = null;
    target.itemBooklistPageTv = null;
    target.itemBooklistNameRv = null;
  }
}
