/*
 * Finds six views in a given root view by id and stores them in NewsFragment's package-level
 * fields. unbind sets all of them to null, and it can run only once per binding.
 */
package com.fenvoza.ebook.app.module.service.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.fenvoza.ebook.app.R;

public class NewsFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null to mark the binding as cleared.
   */
  private NewsFragment target;

  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    this.target = target;

    // A required lookup fails if no view with this id exists under source or if it has a different
    // type. The quoted text names the field in that failure.
    target.fmNewsNewsRv = Utils.findRequiredViewAsType(source, R.id.fm_news_news_rv, "field 'fmNewsNewsRv'", RecyclerView.class);
    target.fmNewsNewsPtr = Utils.findRequiredViewAsType(source, R.id.fm_news_news_ptr, "field 'fmNewsNewsPtr'", PtrClassicFrameLayout.class);
    target.nosourceIv = Utils.findRequiredViewAsType(source, R.id.nosource_iv, "field 'nosourceIv'", ImageView.class);
    target.nomsgTv = Utils.findRequiredViewAsType(source, R.id.nomsg_tv, "field 'nomsgTv'", TextView.class);
    target.buyTv = Utils.findRequiredViewAsType(source, R.id.buy_tv, "field 'buyTv'", TextView.class);
    target.fmNewsNosourceLl = Utils.findRequiredViewAsType(source, R.id.fm_news_nosource_ll, "field 'fmNewsNosourceLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewsFragment target = this.target;
    // A second call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fmNewsNewsRv = null;
    target.fmNewsNewsPtr = null;
    target.nosourceIv = null;
    target.nomsgTv = null;
    target.buyTv = null;
    target.fmNewsNosourceLl = null;
  }
}
