/*
 * Binds the five views of a search-result row into a SearchDetailAdapter.ItemHolder, and clears
 * them again. The constructor looks up each view by id under the row's root view. Utils throws if
 * a view is absent or of another type. unbind nulls the same five fields and can succeed only
 * once.
 */
package com.fenvoza.ebook.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ebook.app.R;

public class SearchDetailAdapter$ItemHolder_ViewBinding implements Unbinder {
  private SearchDetailAdapter.ItemHolder target;

  @UiThread
  public SearchDetailAdapter$ItemHolder_ViewBinding(SearchDetailAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.itemSearchDetailStatusIv = Utils.findRequiredViewAsType(source, R.id.item_search_detail_status_iv, "field 'itemSearchDetailStatusIv'", ImageView.class);
    target.itemSearchDetailCodeTv = Utils.findRequiredViewAsType(source, R.id.item_search_detail_code_tv, "field 'itemSearchDetailCodeTv'", TextView.class);
    target.itemSearchPublishDateTv = Utils.findRequiredViewAsType(source, R.id.item_search_publish_date_tv, "field 'itemSearchPublishDateTv'", TextView.class);
    target.itemSearchImplDateTv = Utils.findRequiredViewAsType(source, R.id.item_search_impl_date_tv, "field 'itemSearchImplDateTv'", TextView.class);
    // The view under the abolish-date id goes into the field named subjectlistRepealtdateTv. The
    // quoted field name is only used in the message Utils raises when the view is missing.
    target.subjectlistRepealtdateTv = Utils.findRequiredViewAsType(source, R.id.item_search_abolish_date_tv, "field 'subjectlistRepealtdateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchDetailAdapter.ItemHolder target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemSearchDetailStatusIv = null;
    target.itemSearchDetailCodeTv = null;
    target.itemSearchPublishDateTv = null;
    target.itemSearchImplDateTv = null;
    target.subjectlistRepealtdateTv = null;
  }
}
