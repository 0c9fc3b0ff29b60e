/*
 * Binds PopularReadingActivity's annotated fields to views found under a root view. The
 * constructor finds and type-checks each required view. Three of them (back, search and buy_tv)
 * also get a debounced listener that calls the activity's onClick, and these three are kept here.
 * unbind can run only once: it nulls the activity's fields, then removes the listeners from the
 * stored views.
 */
package com.fenvoza.ebook.app.module.reading.ui.activity;

import android.support.v7.widget.RecyclerView;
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

public class PopularReadingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings are already gone.
   */
  private PopularReadingActivity target;

  private View rlBackView;

  private View rlSearchView;

  private View buyTvView;

  /**
   * Searches from the window's decor view, so the layout must already be set as the content view
   * or the first lookup throws.
   */
  public PopularReadingActivity_ViewBinding(PopularReadingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PopularReadingActivity_ViewBinding(final PopularReadingActivity target, View source) {
    this.target = target;

    View view;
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
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onClick'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.acPopularreadingRv = Utils.findRequiredViewAsType(source, R.id.ac_popularreading_rv, "field 'acPopularreadingRv'", RecyclerView.class);
    target.headRightIv = Utils.findRequiredViewAsType(source, R.id.head_right_iv, "field 'headRightIv'", ImageView.class);
    target.nosourceIv = Utils.findRequiredViewAsType(source, R.id.nosource_iv, "field 'nosourceIv'", ImageView.class);
    target.nomsgTv = Utils.findRequiredViewAsType(source, R.id.nomsg_tv, "field 'nomsgTv'", TextView.class);
    // buy_tv is looked up as a plain View first and then cast, because the same instance is needed
    // for the field, the listener and the cleanup in unbind.
    view = Utils.findRequiredView(source, R.id.buy_tv, "field 'buyTv' and method 'onClick'");
    target.buyTv = Utils.castView(view, R.id.buy_tv, "field 'buyTv'", TextView.class);
    buyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.acPopularreadingNoresLl = Utils.findRequiredViewAsType(source, R.id.ac_popularreading_nores_ll, "field 'acPopularreadingNoresLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PopularReadingActivity target = this.target;
    // Clearing target before any other work makes a second unbind throw instead of calling
    // setOnClickListener on views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.rlSearch = null;
    target.acPopularreadingRv = null;
    target.headRightIv = null;
    target.nosourceIv = null;
    target.nomsgTv = null;
    target.buyTv = null;
    target.acPopularreadingNoresLl = null;

    // The listeners capture the activity, so they are removed from the stored views after the
    // activity fields have been nulled.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    buyTvView.setOnClickListener(null);
    buyTvView = null;
  }
}
