/*
 * Connects the single content TextView of the search-result ItemHolder to the view in one inflated
 * row, and nulls it again in unbind. ButterKnife.bind in the ItemHolder constructor finds this
 * class from the holder's binary name plus _ViewBinding.
 */
package com.fenvoza.ebook.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ebook.app.R;

public class EbookReadingSearchListAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which lets a repeated unbind be detected.
   */
  private EbookReadingSearchListAdapter.ItemHolder target;

  @UiThread
  public EbookReadingSearchListAdapter$ItemHolder_ViewBinding(
      EbookReadingSearchListAdapter.ItemHolder target, View source) {
    this.target = target;

    // Throws if the row has no such id or the view is not a TextView.
    target.ebookReadingContentTv = Utils.findRequiredViewAsType(source, R.id.ebook_reading_content_tv, "field 'ebookReadingContentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EbookReadingSearchListAdapter.ItemHolder target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ebookReadingContentTv = null;
  }
}
