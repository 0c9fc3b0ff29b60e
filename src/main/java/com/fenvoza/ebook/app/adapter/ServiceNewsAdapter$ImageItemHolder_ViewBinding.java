/*
 * Fills the view fields of a ServiceNewsAdapter.ImageItemHolder from its row view, and clears them
 * again on unbind so the holder no longer references those views.
 */
package com.fenvoza.ebook.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ebook.app.R;

public class ServiceNewsAdapter$ImageItemHolder_ViewBinding implements Unbinder {
  private ServiceNewsAdapter.ImageItemHolder target;

  public ServiceNewsAdapter$ImageItemHolder_ViewBinding(ServiceNewsAdapter.ImageItemHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the given class; the quoted field
    // description names the field in the error if the layout lacks that id.
    target.fmNewsTitleIv = Utils.findRequiredViewAsType(source, R.id.fm_news_title_iv, "field 'fmNewsTitleIv'", ImageView.class);
    target.fmNewsTitileTv = Utils.findRequiredViewAsType(source, R.id.fm_news_titile_tv, "field 'fmNewsTitileTv'", TextView.class);
    target.fmNewsTitleRl = Utils.findRequiredViewAsType(source, R.id.fm_news_title_rl, "field 'fmNewsTitleRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ServiceNewsAdapter.ImageItemHolder target = this.target;
    // Unbinding is one-shot: target is cleared first, so a second call fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fmNewsTitleIv = null;
    target.fmNewsTitileTv = null;
    target.fmNewsTitleRl = null;
  }
}
