/*
 * Binds PaymentSuccessActivity's view fields from a root view and connects four of them (back,
 * finish, check-order and go-home) to target.onClick. unbind clears the fields and detaches those
 * listeners. The order-number, title and search views are bound without listeners.
 */
package com.fenvoza.ebook.app.module.shopping.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvoza.android.widget.MarqueeTextView;
import com.fenvoza.ebook.app.R;

public class PaymentSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. It also serves as the flag against a repeated unbind.
   */
  private PaymentSuccessActivity target;

  private View view2131231118;

  private View view2131231117;

  private View view2131230892;

  private View view2131230891;

  @UiThread
  public PaymentSuccessActivity_ViewBinding(PaymentSuccessActivity target) {
    // Searches the activity window's decor view, which covers the full layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentSuccessActivity_ViewBinding(final PaymentSuccessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if this id is missing from the layout. The message text names the
    // field and method involved.
    view = Utils.findRequiredView(source, R.id.apply_rl_back, "field 'applyRlBack' and method 'onClick'");
    target.applyRlBack = Utils.castView(view, R.id.apply_rl_back, "field 'applyRlBack'", RelativeLayout.class);
    view2131231118 = view;
    // DebouncingOnClickListener ignores repeated taps in quick succession, so a fast double tap
    // does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.applyTvTitle = Utils.findRequiredViewAsType(source, R.id.apply_tv_title, "field 'applyTvTitle'", MarqueeTextView.class);
    view = Utils.findRequiredView(source, R.id.apply_head_right_tv, "field 'applyHeadRightTv' and method 'onClick'");
    target.applyHeadRightTv = Utils.castView(view, R.id.apply_head_right_tv, "field 'applyHeadRightTv'", TextView.class);
    view2131231117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.applyRlSearch = Utils.findRequiredViewAsType(source, R.id.apply_rl_search, "field 'applyRlSearch'", RelativeLayout.class);
    // The order-number view only displays text, so it gets no listener.
    target.acPaymentSuccessOrdernoTv = Utils.findRequiredViewAsType(source, R.id.ac_payment_success_orderno_tv, "field 'acPaymentSuccessOrdernoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ac_payment_success_checkorder_tv, "field 'acPaymentSuccessCheckorderTv' and method 'onClick'");
    target.acPaymentSuccessCheckorderTv = Utils.castView(view, R.id.ac_payment_success_checkorder_tv, "field 'acPaymentSuccessCheckorderTv'", TextView.class);
    view2131230892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_payment_success_checkhome_tv, "field 'acPaymentSuccessCheckhomeTv' and method 'onClick'");
    target.acPaymentSuccessCheckhomeTv = Utils.castView(view, R.id.ac_payment_success_checkhome_tv, "field 'acPaymentSuccessCheckhomeTv'", TextView.class);
    view2131230891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentSuccessActivity target = this.target;
    // Calling unbind a second time throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field resets, so the check above catches any later call.
    this.target = null;

    target.applyRlBack = null;
    target.applyTvTitle = null;
    target.applyHeadRightTv = null;
    target.applyRlSearch = null;
    target.acPaymentSuccessOrdernoTv = null;
    target.acPaymentSuccessCheckorderTv = null;
    target.acPaymentSuccessCheckhomeTv = null;

    // Each of the four kept views loses its listener and reference, so nothing from the layout is
    // held after unbind.
    view2131231118.setOnClickListener(null);
    view2131231118 = null;
    view2131231117.setOnClickListener(null);
    view2131231117 = null;
    view2131230892.setOnClickListener(null);
    view2131230892 = null;
    view2131230891.setOnClickListener(null);
    view2131230891 = null;
  }
}
