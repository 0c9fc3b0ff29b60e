/*
 * Attaches DownloadingFragment's view fields to the views in its inflated layout by id, and sends
 * clicks on the pause-all and start-all buttons to the fragment's onClick. unbind clears those
 * fields and click listeners; a second unbind throws because target is already null.
 */
package com.fenvoza.ebook.app.module.download.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvoza.ebook.app.R;

public class DownloadingFragment_ViewBinding implements Unbinder {
  private DownloadingFragment target;

  private View allPauseTvView;
  private View allStartTvView;

  public DownloadingFragment_ViewBinding(final DownloadingFragment target, View source) {
    this.target = target;

    // The required-view lookups throw if the layout lacks the id or the view has another type, so
    // a layout mismatch fails at bind time instead of later.
    target.fmDownloadContentRv = Utils.findRequiredViewAsType(source, R.id.fm_download_content_rv, "field 'fmDownloadContentRv'", RecyclerView.class);
    target.nosourceIv = Utils.findRequiredViewAsType(source, R.id.nosource_iv, "field 'nosourceIv'", ImageView.class);
    target.nomsgTv = Utils.findRequiredViewAsType(source, R.id.nomsg_tv, "field 'nomsgTv'", TextView.class);
    target.buyTv = Utils.findRequiredViewAsType(source, R.id.buy_tv, "field 'buyTv'", TextView.class);
    // One view reference serves both the field cast and the click hookup; it is kept in
    // allPauseTvView so unbind can remove the listener.
    View view = Utils.findRequiredView(source, R.id.all_pause_tv, "field 'allPauseTv' and method 'onClick'");
    target.allPauseTv = Utils.castView(view, R.id.all_pause_tv, "field 'allPauseTv'", TextView.class);
    allPauseTvView = view;
    // DebouncingOnClickListener ignores further clicks until its posted reset runs, so a rapid
    // double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_start_tv, "field 'allStartTv' and method 'onClick'");
    target.allStartTv = Utils.castView(view, R.id.all_start_tv, "field 'allStartTv'", TextView.class);
    allStartTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DownloadingFragment target = this.target;
    // Clearing target first makes a second unbind fail with this exception instead of silently
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fmDownloadContentRv = null;
    target.nosourceIv = null;
    target.nomsgTv = null;
    target.buyTv = null;
    target.allPauseTv = null;
    target.allStartTv = null;

    // Removing the listeners drops their references to the fragment through the captured target.
    allPauseTvView.setOnClickListener(null);
    allPauseTvView = null;
    allStartTvView.setOnClickListener(null);
    allStartTvView = null;
  }
}
