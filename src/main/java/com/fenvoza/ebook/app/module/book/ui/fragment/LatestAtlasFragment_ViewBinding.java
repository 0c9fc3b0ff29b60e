/*
 * Looks up each view the fragment uses in the inflated layout by id, checks its type, and stores
 * it in the fragment's package-private fields. unbind clears those fields and drops the reference
 * to the fragment. findRequiredViewAsType fails if an id is missing or has the wrong view type,
 * and the quoted field name is used in that error message.
 */
package com.fenvoza.ebook.app.module.book.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.fenvoza.ebook.app.R;

public class LatestAtlasFragment_ViewBinding implements Unbinder {
  private LatestAtlasFragment target;

  public LatestAtlasFragment_ViewBinding(LatestAtlasFragment target, View source) {
    this.target = target;

    target.fmLatestatlasDateRv = Utils.findRequiredViewAsType(source, R.id.fm_latestatlas_date_rv, "field 'fmLatestatlasDateRv'", RecyclerView.class);
    target.fmLatestatlasContentRv = Utils.findRequiredViewAsType(source, R.id.fm_latestatlas_content_rv, "field 'fmLatestatlasContentRv'", RecyclerView.class);
    target.fmLatestatlasContentPtr = Utils.findRequiredViewAsType(source, R.id.fm_latestatlas_content_ptr, "field 'fmLatestatlasContentPtr'", PtrClassicFrameLayout.class);
    target.nosourceIv = Utils.findRequiredViewAsType(source, R.id.nosource_iv, "field 'nosourceIv'", ImageView.class);
    target.nomsgTv = Utils.findRequiredViewAsType(source, R.id.nomsg_tv, "field 'nomsgTv'", TextView.class);
    target.buyTv = Utils.findRequiredViewAsType(source, R.id.buy_tv, "field 'buyTv'", TextView.class);
    target.fmBookshelfNosourceLl = Utils.findRequiredViewAsType(source, R.id.fm_bookshelf_nosource_ll, "field 'fmBookshelfNosourceLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LatestAtlasFragment target = this.target;
    // A second call to unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fmLatestatlasDateRv = null;
    target.fmLatestatlasContentRv = null;
    target.fmLatestatlasContentPtr = null;
    target.nosourceIv = null;
    target.nomsgTv = null;
    target.buyTv = null;
    target.fmBookshelfNosourceLl = null;
  }
}
