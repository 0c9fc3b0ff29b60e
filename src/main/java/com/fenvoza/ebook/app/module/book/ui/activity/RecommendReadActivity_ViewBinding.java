/*
 * Links RecommendReadActivity's view fields to views found by id under a root view, and sends
 * clicks on the back, search and retry views to its onViewClicked. The constructor does every
 * lookup at once. unbind reverses that work by clearing each field and listener, and a second
 * unbind throws IllegalStateException because target is already null.
 */
package com.fenvoza.ebook.app.module.book.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.fenvoza.android.widget.MarqueeTextView;
import com.fenvoza.ebook.app.R;

public class RecommendReadActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private RecommendReadActivity target;

  /**
   * The three clickable views are kept here so unbind can still remove their listeners after the
   * target's fields are cleared.
   */
  private View rlBackView;

  private View rlSearchView;

  private View buyTvView;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set.
   */
  public RecommendReadActivity_ViewBinding(RecommendReadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecommendReadActivity_ViewBinding(final RecommendReadActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView raises an error that names the field if the layout lacks this id, and
    // castView reports a view of the wrong type the same way.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before passing them to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MarqueeTextView.class);
    target.headRightIv = Utils.findRequiredViewAsType(source, R.id.head_right_iv, "field 'headRightIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.acRecommendreadListRv = Utils.findRequiredViewAsType(source, R.id.ac_recommendread_list_rv, "field 'acRecommendreadListRv'", RecyclerView.class);
    target.acRecommendreadListPtr = Utils.findRequiredViewAsType(source, R.id.ac_recommendread_list_ptr, "field 'acRecommendreadListPtr'", PtrClassicFrameLayout.class);
    target.nosourceIv = Utils.findRequiredViewAsType(source, R.id.nosource_iv, "field 'nosourceIv'", ImageView.class);
    target.nomsgTv = Utils.findRequiredViewAsType(source, R.id.nomsg_tv, "field 'nomsgTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buy_tv, "field 'buyTv' and method 'onViewClicked'");
    target.buyTv = Utils.castView(view, R.id.buy_tv, "field 'buyTv'", TextView.class);
    buyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.acRecommendreadNosourceLl = Utils.findRequiredViewAsType(source, R.id.ac_recommendread_nosource_ll, "field 'acRecommendreadNosourceLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RecommendReadActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.headRightIv = null;
    target.rlSearch = null;
    target.acRecommendreadListRv = null;
    target.acRecommendreadListPtr = null;
    target.nosourceIv = null;
    target.nomsgTv = null;
    target.buyTv = null;
    target.acRecommendreadNosourceLl = null;

    // Each listener is an anonymous object that refers to the activity, so clearing it means these
    // views no longer hold the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    buyTvView.setOnClickListener(null);
    buyTvView = null;
  }
}
