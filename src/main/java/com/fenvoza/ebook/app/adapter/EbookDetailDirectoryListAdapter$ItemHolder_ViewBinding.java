/*
 * Connects the title and page-number TextViews of one catalog row to an
 * EbookDetailDirectoryListAdapter.ItemHolder, and releases them again. unbind nulls both fields
 * and rejects a second call with IllegalStateException.
 */
package com.fenvoza.ebook.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ebook.app.R;

public class EbookDetailDirectoryListAdapter$ItemHolder_ViewBinding implements Unbinder {
  private EbookDetailDirectoryListAdapter.ItemHolder target;

  public EbookDetailDirectoryListAdapter$ItemHolder_ViewBinding(EbookDetailDirectoryListAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // The lookup throws, naming the quoted field, when the id is absent or its view is not a
    // TextView.
    target.catalogTitleTvEbookdetail = Utils.findRequiredViewAsType(source, R.id.catalog_title_tv_ebookdetail, "field 'catalogTitleTvEbookdetail'", TextView.class);
    target.catalogPagenumTvEbookdetail = Utils.findRequiredViewAsType(source, R.id.catalog_pagenum_tv_ebookdetail, "field 'catalogPagenumTvEbookdetail'", TextView.class);
  }

  @Override
  public void unbind() {
    EbookDetailDirectoryListAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.catalogTitleTvEbookdetail = null;
    target.catalogPagenumTvEbookdetail = null;
  }
}
