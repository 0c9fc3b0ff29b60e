/*
 * Connects ConfirmPaymentActivity's view fields to the views in its layout and sends taps on the
 * confirm button and the back layout to the activity's onClick. The constructor looks up each id
 * under a root view, casts the view to the field's type and installs debouncing click listeners;
 * unbind undoes all of this. The fields are usable only after the constructor has run, and unbind
 * may be called only once.
 */
package com.fenvoza.ebook.app.module.shopping.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvoza.android.widget.MarqueeTextView;
import com.fenvoza.ebook.app.R;

public class ConfirmPaymentActivity_ViewBinding implements Unbinder {
  private ConfirmPaymentActivity target;

  /**
   * Keeps the confirm button so unbind can remove its listener; view2131231774 does the same for
   * the back layout.
   */
  private View view2131230789;

  private View view2131231774;

  /**
   * Searches from the window's decor view, so any view in the activity's content can be found.
   */
  public ConfirmPaymentActivity_ViewBinding(ConfirmPaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmPaymentActivity_ViewBinding(final ConfirmPaymentActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id, or a view of another type, stops binding with an
    // exception that names the field.
    target.acConfirmPaymentNoticeLl = Utils.findRequiredViewAsType(source, R.id.ac_confirm_payment_notice_ll, "field 'acConfirmPaymentNoticeLl'", LinearLayout.class);
    target.acConfirmPaymentOrdernameTv = Utils.findRequiredViewAsType(source, R.id.ac_confirm_payment_ordername_tv, "field 'acConfirmPaymentOrdernameTv'", TextView.class);
    target.acConfirmPaymentPriceTv = Utils.findRequiredViewAsType(source, R.id.ac_confirm_payment_price_tv, "field 'acConfirmPaymentPriceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ac_confirm_payment_tv, "field 'acConfirmPaymentTv' and method 'onClick'");
    target.acConfirmPaymentTv = Utils.castView(view, R.id.ac_confirm_payment_tv, "field 'acConfirmPaymentTv'", TextView.class);
    view2131230789 = view;
    // The listener passes the tapped view itself to onClick, which tells the confirm button and
    // the back layout apart by id. Clicks that arrive in a rapid burst are dropped before they
    // reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.acConfirmPaymentTotalTv = Utils.findRequiredViewAsType(source, R.id.ac_confirm_payment_total_tv, "field 'acConfirmPaymentTotalTv'", TextView.class);
    target.acConfirmPaymentRl = Utils.findRequiredViewAsType(source, R.id.ac_confirm_payment_rl, "field 'acConfirmPaymentRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view2131231774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MarqueeTextView.class);
    target.headRightIv = Utils.findRequiredViewAsType(source, R.id.head_right_iv, "field 'headRightIv'", ImageView.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.acComfirmPaymentHeadLl = Utils.findRequiredViewAsType(source, R.id.ac_comfirm_payment_head_ll, "field 'acComfirmPaymentHeadLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ConfirmPaymentActivity target = this.target;
    // A second call finds target already null and throws, so unbind must run once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the activity no longer holds references to these views.
    target.acConfirmPaymentNoticeLl = null;
    target.acConfirmPaymentOrdernameTv = null;
    target.acConfirmPaymentPriceTv = null;
    target.acConfirmPaymentTv = null;
    target.acConfirmPaymentTotalTv = null;
    target.acConfirmPaymentRl = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.headRightIv = null;
    target.rlSearch = null;
    target.acComfirmPaymentHeadLl = null;

    // Each anonymous listener captures target, so the listeners are removed as well. Otherwise the
    // views would keep the activity reachable.
    view2131230789.setOnClickListener(null);
    view2131230789 = null;
    view2131231774.setOnClickListener(null);
    view2131231774 = null;
  }
}
