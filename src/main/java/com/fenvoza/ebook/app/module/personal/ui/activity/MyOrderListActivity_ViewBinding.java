/*
 * Links MyOrderListActivity's six annotated view fields to the views under a source view, and
 * gives the back and search views a debouncing click listener that calls target.onClick. The two
 * clickable views are also kept here so unbind can remove their listeners after it has nulled the
 * target's fields. Calling unbind a second time throws.
 */
package com.fenvoza.ebook.app.module.personal.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvoza.android.widget.MarqueeTextView;
import com.fenvoza.ebook.app.R;

public class MyOrderListActivity_ViewBinding implements Unbinder {
  private MyOrderListActivity target;

  private View rlBackView;

  private View rlSearchView;

  public MyOrderListActivity_ViewBinding(MyOrderListActivity target) {
    // The window decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderListActivity_ViewBinding(final MyOrderListActivity target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view fails at bind time, with the quoted field description in the
    // error.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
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
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The tab strip and pager have no click handler, so only their fields are set.
    target.acMyorderlistTab = Utils.findRequiredViewAsType(source, R.id.ac_myorderlist_tab, "field 'acMyorderlistTab'", TabLayout.class);
    target.acMyorderlistVp = Utils.findRequiredViewAsType(source, R.id.ac_myorderlist_vp, "field 'acMyorderlistVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyOrderListActivity target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.headRightIv = null;
    target.rlSearch = null;
    target.acMyorderlistTab = null;
    target.acMyorderlistVp = null;

    // Listeners are cleared through the saved views because target.rlBack and target.rlSearch are
    // already null at this point.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
  }
}
