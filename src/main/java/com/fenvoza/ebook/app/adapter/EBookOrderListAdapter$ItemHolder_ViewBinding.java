/*
 * Wires the five views of one order-list row into an EBookOrderListAdapter.ItemHolder, and later
 * clears them. The constructor looks up each view by id in the row's root view and assigns it to
 * the matching holder field. unbind drops those references and may run only once per binder.
 */
package com.fenvoza.ebook.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ebook.app.R;

public class EBookOrderListAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which is how a second unbind call is detected.
   */
  private EBookOrderListAdapter.ItemHolder target;

  public EBookOrderListAdapter$ItemHolder_ViewBinding(EBookOrderListAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is absent from the row or
    // its view has another type, so the layout and the holder fields must stay in step.
    target.itemOrderlistStatusIv = Utils.findRequiredViewAsType(source, R.id.item_orderlist_status_iv, "field 'itemOrderlistStatusIv'", ImageView.class);
    target.itemOrderlistTitleTv = Utils.findRequiredViewAsType(source, R.id.item_orderlist_title_tv, "field 'itemOrderlistTitleTv'", TextView.class);
    target.itemOrderlistCourrentPriceTv = Utils.findRequiredViewAsType(source, R.id.item_orderlist_courrent_price_tv, "field 'itemOrderlistCourrentPriceTv'", TextView.class);
    target.itemOrderlistOldPriceTv = Utils.findRequiredViewAsType(source, R.id.item_orderlist_old_price_tv, "field 'itemOrderlistOldPriceTv'", TextView.class);
    target.itemOrderlistBuyTv = Utils.findRequiredViewAsType(source, R.id.item_orderlist_buy_tv, "field 'itemOrderlistBuyTv'", TextView.class);
  }

  @Override
  public void unbind() {
    EBookOrderListAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemOrderlistStatusIv = null;
    target.itemOrderlistTitleTv = null;
    target.itemOrderlistCourrentPriceTv = null;
    target.itemOrderlistOldPriceTv = null;
    target.itemOrderlistBuyTv = null;
  }
}
