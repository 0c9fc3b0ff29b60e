/*
 * Copies the four views of one payment row into a PaymentAdapter.ItemHolder when constructed, and
 * clears them again on unbind. The constructor must run before the holder's fields are read, and
 * unbind may run only once.
 */
package com.fenvoza.ebook.app.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ebook.app.R;

public class PaymentAdapter$ItemHolder_ViewBinding implements Unbinder {
  private PaymentAdapter.ItemHolder target;

  /**
   * Each view is looked up by id under source and checked against its widget type. A missing id or
   * a wrong type makes construction fail, and the quoted field name is used in the error.
   */
  @UiThread
  public PaymentAdapter$ItemHolder_ViewBinding(PaymentAdapter.ItemHolder target, View source) {
    this.target = target;

    target.itemPaymentIv = Utils.findRequiredViewAsType(source, R.id.item_payment_iv, "field 'itemPaymentIv'", ImageView.class);
    target.itemPaymentTv = Utils.findRequiredViewAsType(source, R.id.item_payment_tv, "field 'itemPaymentTv'", TextView.class);
    target.acPaymentWechatCb = Utils.findRequiredViewAsType(source, R.id.ac_payment_wechat_cb, "field 'acPaymentWechatCb'", CheckBox.class);
    target.itemPaymentRl = Utils.findRequiredViewAsType(source, R.id.item_payment_rl, "field 'itemPaymentRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PaymentAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemPaymentIv = null;
    target.itemPaymentTv = null;
    target.acPaymentWechatCb = null;
    target.itemPaymentRl = null;
  }
}
