/*
 * Binds ServiceInfoActivity's annotated fields to the views found by id under a source view. It
 * wires the back, search and refresh views to the activity's onClick. unbind clears every field
 * and listener it set, and may run only once. Lookup happens at construction time, so the layout
 * must already be in place.
 */
package com.fenvoza.ebook.app.module.service.ui.activity;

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

public class ServiceInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the bindings as cleared.
   */
  private ServiceInfoActivity target;

  /**
   * Clickable views are kept here so that unbind can remove their listeners after the activity's
   * fields are nulled.
   */
  private View rlBackView;

  private View rlSearchView;

  private View buyTvView;

  @UiThread
  public ServiceInfoActivity_ViewBinding(ServiceInfoActivity target) {
    // The default source is the window's decor view, so the content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceInfoActivity_ViewBinding(final ServiceInfoActivity target, View source) {
    this.target = target;

    View view;
    // A missing id fails at once with an error naming the field and method in this description.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not reach onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A view that is found but has a different type also fails here, with the field named.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MarqueeTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onClick'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.acServiceHeadTab = Utils.findRequiredViewAsType(source, R.id.ac_service_head_tab, "field 'acServiceHeadTab'", TabLayout.class);
    target.acServiceNewsVp = Utils.findRequiredViewAsType(source, R.id.ac_service_news_vp, "field 'acServiceNewsVp'", ViewPager.class);
    target.headRightIv = Utils.findRequiredViewAsType(source, R.id.head_right_iv, "field 'headRightIv'", ImageView.class);
    target.acServiceHeadLl = Utils.findRequiredViewAsType(source, R.id.ac_service_head_ll, "field 'acServiceHeadLl'", LinearLayout.class);
    target.nosourceIv = Utils.findRequiredViewAsType(source, R.id.nosource_iv, "field 'nosourceIv'", ImageView.class);
    target.nomsgTv = Utils.findRequiredViewAsType(source, R.id.nomsg_tv, "field 'nomsgTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buy_tv, "field 'buyTv' and method 'onClick'");
    target.buyTv = Utils.castView(view, R.id.buy_tv, "field 'buyTv'", TextView.class);
    buyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.acServiceNewsNoresLl = Utils.findRequiredViewAsType(source, R.id.ac_service_news_nores_ll, "field 'acServiceNewsNoresLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceInfoActivity target = this.target;
    // A second unbind throws instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled so that they stop pointing at the views.
    target.rlBack = null;
    target.tvTitle = null;
    target.rlSearch = null;
    target.acServiceHeadTab = null;
    target.acServiceNewsVp = null;
    target.headRightIv = null;
    target.acServiceHeadLl = null;
    target.nosourceIv = null;
    target.nomsgTv = null;
    target.buyTv = null;
    target.acServiceNewsNoresLl = null;

    // Listeners are removed so that the views no longer hold a reference to the activity through
    // onClick.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    buyTvView.setOnClickListener(null);
    buyTvView = null;
  }
}
