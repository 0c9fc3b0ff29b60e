/*
 * Fills PaymentFailActivity's view fields from a root view and sends taps on back, finish and
 * retry to target.onClick. unbind reverses this. The three clickable views are kept in fields, so
 * their listeners can be removed later.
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

public class PaymentFailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. It is also how a second unbind call is detected.
   */
  private PaymentFailActivity target;

  private View view2131231118;

  private View view2131231117;

  private View view2131230888;

  @UiThread
  public PaymentFailActivity_ViewBinding(PaymentFailActivity target) {
    // Uses the activity window's decor view as the root, so the whole layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentFailActivity_ViewBinding(final PaymentFailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id. The text passed in names the field and
    // method, so the error says which one failed.
    view = Utils.findRequiredView(source, R.id.apply_rl_back, "field 'applyRlBack' and method 'onClick'");
    target.applyRlBack = Utils.castView(view, R.id.apply_rl_back, "field 'applyRlBack'", RelativeLayout.class);
    view2131231118 = view;
    // DebouncingOnClickListener ignores extra taps that arrive in quick succession, so a double
    // tap cannot start two navigations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title and search views are bound without a listener.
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
    view = Utils.findRequiredView(source, R.id.ac_payment_fail_repayment_tv, "field 'acPaymentFailRepaymentTv' and method 'onClick'");
    target.acPaymentFailRepaymentTv = Utils.castView(view, R.id.ac_payment_fail_repayment_tv, "field 'acPaymentFailRepaymentTv'", TextView.class);
    view2131230888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentFailActivity target = this.target;
    // A second unbind fails with an exception because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the detach work, so any later unbind call hits the check above.
    this.target = null;

    target.applyRlBack = null;
    target.applyTvTitle = null;
    target.applyHeadRightTv = null;
    target.applyRlSearch = null;
    target.acPaymentFailRepaymentTv = null;

    // Listeners are removed and the stored views are released, so this object holds no view after
    // unbind.
    view2131231118.setOnClickListener(null);
    view2131231118 = null;
    view2131231117.setOnClickListener(null);
    view2131231117 = null;
    view2131230888.setOnClickListener(null);
    view2131230888 = null;
  }
}
