/*
 * Connects the single image field of the shop-category ItemHolder to the view in one inflated row,
 * and nulls it in unbind. ButterKnife.bind in the ItemHolder constructor finds this class from the
 * holder's binary name.
 */
package com.fenvoza.ebook.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ebook.app.R;

public class EbookShopClassifyAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a later unbind uses that to throw.
   */
  private EbookShopClassifyAdapter.ItemHolder target;

  @UiThread
  public EbookShopClassifyAdapter$ItemHolder_ViewBinding(EbookShopClassifyAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // Throws if the row has no such id or the view is not an ImageView.
    target.itemEbookshopIv = Utils.findRequiredViewAsType(source, R.id.item_ebookshop_iv, "field 'itemEbookshopIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EbookShopClassifyAdapter.ItemHolder target = this.target;
    // A repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemEbookshopIv = null;
  }
}
