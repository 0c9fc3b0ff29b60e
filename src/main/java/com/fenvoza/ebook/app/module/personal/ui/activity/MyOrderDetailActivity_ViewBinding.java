/*
 * Connects MyOrderDetailActivity's annotated view fields and its click handler to the views under
 * a source view, and undoes that link on unbind. The constructor looks up each required id, casts
 * it to the field's type and stores it on the target. Five of those views also get a debouncing
 * click listener that forwards to target.onClick. Those five are kept in this object's own fields
 * as well, because unbind nulls the target's fields first and still needs the views to remove
 * their listeners. unbind can succeed only once per instance.
 */
package com.fenvoza.ebook.app.module.personal.ui.activity;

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

public class MyOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here; unbind sets this to null, which is how a second unbind
   * is detected.
   */
  private MyOrderDetailActivity target;

  /**
   * Views kept only so unbind can clear their click listeners after the target's matching fields
   * have been set to null.
   */
  private View rlBackView;

  private View rlSearchView;

  private View acMyOrderdetailPayTvView;

  private View acMyOrderdetailCancleTvView;

  private View acMyOrderBookdetailLlView;

  /**
   * Uses the activity's window decor view as the root to search, so any id anywhere in the
   * activity's content can be found.
   */
  public MyOrderDetailActivity_ViewBinding(MyOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderDetailActivity_ViewBinding(final MyOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted
    // description naming the field and method goes into that error message.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    // castView checks the type, so a view with this id that is not a RelativeLayout fails at bind
    // time rather than later when the field is used.
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding; all five clickable
    // views share target.onClick, which has to tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one call and are not kept in this object,
    // since unbind has no listener to remove from them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MarqueeTextView.class);
    target.headRightIv = Utils.findRequiredViewAsType(source, R.id.head_right_iv, "field 'headRightIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onClick'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.acMyOrderdetailTv = Utils.findRequiredViewAsType(source, R.id.ac_my_orderdetail_tv, "field 'acMyOrderdetailTv'", TextView.class);
    target.acMyOrderdetailNumTv = Utils.findRequiredViewAsType(source, R.id.ac_my_orderdetail_num_tv, "field 'acMyOrderdetailNumTv'", TextView.class);
    target.acMyOrderdetailStatusTv = Utils.findRequiredViewAsType(source, R.id.ac_my_orderdetail_status_tv, "field 'acMyOrderdetailStatusTv'", TextView.class);
    target.acMyOrderdetailCoverIv = Utils.findRequiredViewAsType(source, R.id.ac_my_orderdetail_cover_iv, "field 'acMyOrderdetailCoverIv'", ImageView.class);
    target.acMyOrderdetailSummary = Utils.findRequiredViewAsType(source, R.id.ac_my_orderdetail_summary, "field 'acMyOrderdetailSummary'", TextView.class);
    target.acMyOrderdetailAddtimeTv = Utils.findRequiredViewAsType(source, R.id.ac_my_orderdetail_addtime_tv, "field 'acMyOrderdetailAddtimeTv'", TextView.class);
    target.acMyOrderdetailTotalTv = Utils.findRequiredViewAsType(source, R.id.ac_my_orderdetail_total_tv, "field 'acMyOrderdetailTotalTv'", TextView.class);
    target.acMyOrderdetailMoneyTv = Utils.findRequiredViewAsType(source, R.id.ac_my_orderdetail_money_tv, "field 'acMyOrderdetailMoneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ac_my_orderdetail_pay_tv, "field 'acMyOrderdetailPayTv' and method 'onClick'");
    target.acMyOrderdetailPayTv = Utils.castView(view, R.id.ac_my_orderdetail_pay_tv, "field 'acMyOrderdetailPayTv'", TextView.class);
    acMyOrderdetailPayTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_my_orderdetail_cancle_tv, "field 'acMyOrderdetailCancleTv' and method 'onClick'");
    target.acMyOrderdetailCancleTv = Utils.castView(view, R.id.ac_my_orderdetail_cancle_tv, "field 'acMyOrderdetailCancleTv'", TextView.class);
    acMyOrderdetailCancleTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.acMyOrderdetailSourceTv = Utils.findRequiredViewAsType(source, R.id.ac_my_orderdetail_source_tv, "field 'acMyOrderdetailSourceTv'", TextView.class);
    target.acMyOrderDetailPaymentMethodTv = Utils.findRequiredViewAsType(source, R.id.ac_my_order_detail_payment_method_tv, "field 'acMyOrderDetailPaymentMethodTv'", TextView.class);
    target.acMyOrderDetailSpecTv = Utils.findRequiredViewAsType(source, R.id.ac_my_order_detail_spec_tv, "field 'acMyOrderDetailSpecTv'", TextView.class);
    target.acMyorderPaymentLl = Utils.findRequiredViewAsType(source, R.id.ac_myorder_payment_ll, "field 'acMyorderPaymentLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ac_my_order_bookdetail_ll, "field 'acMyOrderBookdetailLl' and method 'onClick'");
    target.acMyOrderBookdetailLl = Utils.castView(view, R.id.ac_my_order_bookdetail_ll, "field 'acMyOrderBookdetailLl'", LinearLayout.class);
    acMyOrderBookdetailLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyOrderDetailActivity target = this.target;
    // A second call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field lets the activity drop its references to the views once unbound.
    target.rlBack = null;
    target.tvTitle = null;
    target.headRightIv = null;
    target.rlSearch = null;
    target.acMyOrderdetailTv = null;
    target.acMyOrderdetailNumTv = null;
    target.acMyOrderdetailStatusTv = null;
    target.acMyOrderdetailCoverIv = null;
    target.acMyOrderdetailSummary = null;
    target.acMyOrderdetailAddtimeTv = null;
    target.acMyOrderdetailTotalTv = null;
    target.acMyOrderdetailMoneyTv = null;
    target.acMyOrderdetailPayTv = null;
    target.acMyOrderdetailCancleTv = null;
    target.acMyOrderdetailSourceTv = null;
    target.acMyOrderDetailPaymentMethodTv = null;
    target.acMyOrderDetailSpecTv = null;
    target.acMyorderPaymentLl = null;
    target.acMyOrderBookdetailLl = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which holds
    // the target activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    acMyOrderdetailPayTvView.setOnClickListener(null);
    acMyOrderdetailPayTvView = null;
    acMyOrderdetailCancleTvView.setOnClickListener(null);
    acMyOrderdetailCancleTvView = null;
    acMyOrderBookdetailLlView.setOnClickListener(null);
    acMyOrderBookdetailLlView = null;
  }
}
