/*
 * Connects the four view fields of DownloadedFragment to views found by id in the given root, and
 * sets them back to null on unbind.
 */
package com.fenvoza.ebook.app.module.download.ui.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ebook.app.R;

public class DownloadedFragment_ViewBinding implements Unbinder {
  private DownloadedFragment target;

  @UiThread
  public DownloadedFragment_ViewBinding(DownloadedFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has a different type.
    target.nosourceIv = Utils.findRequiredViewAsType(source, R.id.nosource_iv, "field 'nosourceIv'", ImageView.class);
    target.nomsgTv = Utils.findRequiredViewAsType(source, R.id.nomsg_tv, "field 'nomsgTv'", TextView.class);
    target.buyTv = Utils.findRequiredViewAsType(source, R.id.buy_tv, "field 'buyTv'", TextView.class);
    target.fmDownloadContentRv = Utils.findRequiredViewAsType(source, R.id.fm_download_content_rv, "field 'fmDownloadContentRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DownloadedFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nosourceIv = null;
    target.nomsgTv = null;
    target.buyTv = null;
    target.fmDownloadContentRv = null;
  }
}
