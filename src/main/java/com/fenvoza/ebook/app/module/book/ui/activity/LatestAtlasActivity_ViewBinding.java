/*
 * Binds the activity's views and click handlers. The constructor looks up each required view under
 * the source view, casts it into the matching field of the target, and sends clicks on four of
 * those views to target.onClick through debouncing listeners. unbind sets every bound field to
 * null and removes those four listeners, and calling it a second time throws.
 */
package com.fenvoza.ebook.app.module.book.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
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

public class LatestAtlasActivity_ViewBinding implements Unbinder {
  private LatestAtlasActivity target;

  /**
   * These four fields keep the clickable views, rl_back, rl_search, the filter text and buy_tv, so
   * that unbind can remove their click listeners.
   */
  private View view2131231774;

  private View view2131231775;

  private View view2131230834;

  private View view2131231168;

  @UiThread
  public LatestAtlasActivity_ViewBinding(LatestAtlasActivity target) {
    // Searches from the window's decor view, so this must run after the activity's content view
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LatestAtlasActivity_ViewBinding(final LatestAtlasActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view2131231774 = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still held back,
    // so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MarqueeTextView.class);
    target.headRightIv = Utils.findRequiredViewAsType(source, R.id.head_right_iv, "field 'headRightIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onClick'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    view2131231775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.acLatestatlasTab = Utils.findRequiredViewAsType(source, R.id.ac_latestatlas_tab, "field 'acLatestatlasTab'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.ac_latestatlas_filter_tv, "field 'acLatestatlasFilterTv' and method 'onClick'");
    target.acLatestatlasFilterTv = Utils.castView(view, R.id.ac_latestatlas_filter_tv, "field 'acLatestatlasFilterTv'", TextView.class);
    view2131230834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dateVp = Utils.findRequiredViewAsType(source, R.id.fm_latesatlas_date_vp, "field 'dateVp'", ViewPager.class);
    target.nosourceIv = Utils.findRequiredViewAsType(source, R.id.nosource_iv, "field 'nosourceIv'", ImageView.class);
    target.nomsgTv = Utils.findRequiredViewAsType(source, R.id.nomsg_tv, "field 'nomsgTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buy_tv, "field 'buyTv' and method 'onClick'");
    target.buyTv = Utils.castView(view, R.id.buy_tv, "field 'buyTv'", TextView.class);
    view2131231168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.acLatestatlasNosourceLl = Utils.findRequiredViewAsType(source, R.id.ac_latestatlas_nosource_ll, "field 'acLatestatlasNosourceLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LatestAtlasActivity target = this.target;
    // The first unbind sets target to null, so this check makes any later call throw instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.headRightIv = null;
    target.rlSearch = null;
    target.acLatestatlasTab = null;
    target.acLatestatlasFilterTv = null;
    target.dateVp = null;
    target.nosourceIv = null;
    target.nomsgTv = null;
    target.buyTv = null;
    target.acLatestatlasNosourceLl = null;

    // The listeners are removed so the stored views no longer hold references back to the
    // activity.
    view2131231774.setOnClickListener(null);
    view2131231774 = null;
    view2131231775.setOnClickListener(null);
    view2131231775 = null;
    view2131230834.setOnClickListener(null);
    view2131230834 = null;
    view2131231168.setOnClickListener(null);
    view2131231168 = null;
  }
}
