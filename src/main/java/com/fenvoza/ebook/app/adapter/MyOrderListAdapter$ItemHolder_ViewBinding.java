/*
 * Binds the fourteen view fields of an order-list row holder to views in its inflated row, and
 * releases them later. The constructor looks up each field by resource id in the source view.
 * unbind() sets every field back to null so the holder stops referencing the row's views. The
 * target field records whether the binding is still live: the constructor sets it, and the first
 * unbind() clears it.
 */
package com.fenvoza.ebook.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ebook.app.R;

public class MyOrderListAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind() runs; null afterwards, which is how a second unbind()
   * call is detected.
   */
  private MyOrderListAdapter.ItemHolder target;

  /**
   * Uses ButterKnife's Utils.findRequiredViewAsType for each field, which fails with an exception
   * naming the quoted field if the id is absent or the view is not of the given class. Every id
   * must therefore exist in the row layout the holder is created from.
   */
  public MyOrderListAdapter$ItemHolder_ViewBinding(MyOrderListAdapter.ItemHolder target, View source) {
    this.target = target;

    target.itemOrderTv = Utils.findRequiredViewAsType(source, R.id.item_order_tv, "field 'itemOrderTv'", TextView.class);
    target.itemOrderNumTv = Utils.findRequiredViewAsType(source, R.id.item_order_num_tv, "field 'itemOrderNumTv'", TextView.class);
    target.itemOrderStatusTv = Utils.findRequiredViewAsType(source, R.id.item_order_status_tv, "field 'itemOrderStatusTv'", TextView.class);
    target.itemOrderRl = Utils.findRequiredViewAsType(source, R.id.item_order_rl, "field 'itemOrderRl'", RelativeLayout.class);
    target.itemOrderCoverIv = Utils.findRequiredViewAsType(source, R.id.item_order_cover_iv, "field 'itemOrderCoverIv'", ImageView.class);
    target.itemOrderSummary = Utils.findRequiredViewAsType(source, R.id.item_order_summary, "field 'itemOrderSummary'", TextView.class);
    target.itemOrderTotalTv = Utils.findRequiredViewAsType(source, R.id.item_order_total_tv, "field 'itemOrderTotalTv'", TextView.class);
    target.itemOrderTotalMoneyTv = Utils.findRequiredViewAsType(source, R.id.item_order_total_money_tv, "field 'itemOrderTotalMoneyTv'", TextView.class);
    target.itemOrderTotalRl = Utils.findRequiredViewAsType(source, R.id.item_order_total_rl, "field 'itemOrderTotalRl'", RelativeLayout.class);
    target.itemOrderPayTv = Utils.findRequiredViewAsType(source, R.id.item_order_pay_tv, "field 'itemOrderPayTv'", TextView.class);
    target.itemOrderCancleTv = Utils.findRequiredViewAsType(source, R.id.item_order_cancle_tv, "field 'itemOrderCancleTv'", TextView.class);
    target.itemOrderOperateRl = Utils.findRequiredViewAsType(source, R.id.item_order_operate_rl, "field 'itemOrderOperateRl'", RelativeLayout.class);
    target.itemOrderStatusIv = Utils.findRequiredViewAsType(source, R.id.item_order_status_iv, "field 'itemOrderStatusIv'", ImageView.class);
    // The resource id item_order_bookdetai_ll and the field itemOrderBookDtailLl are spelled
    // differently. Both must keep matching the layout and the holder's declaration exactly as
    // written.
    target.itemOrderBookDtailLl = Utils.findRequiredViewAsType(source, R.id.item_order_bookdetai_ll, "field 'itemOrderBookDtailLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyOrderListAdapter.ItemHolder target = this.target;
    // Only one unbind() is allowed per binding; a repeated call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding is marked released even if a later step
    // fails.
    this.target = null;

    target.itemOrderTv = null;
    target.itemOrderNumTv = null;
    target.itemOrderStatusTv = null;
    target.itemOrderRl = null;
    target.itemOrderCoverIv = null;
    target.itemOrderSummary = null;
    target.itemOrderTotalTv = null;
    target.itemOrderTotalMoneyTv = null;
    target.itemOrderTotalRl = null;
    target.itemOrderPayTv = null;
    target.itemOrderCancleTv = null;
    target.itemOrderOperateRl = null;
    target.itemOrderStatusIv = null;
    target.itemOrderBookDtailLl = null;
  }
}
