/*
 * Binds the title and page-number views of a BookDirectoryListAdapter.ItemHolder from its row
 * layout and clears them on unbind. The id lookup fails during construction if either view is
 * absent.
 */
package com.fenvoza.ebook.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ebook.app.R;

public class BookDirectoryListAdapter$ItemHolder_ViewBinding implements Unbinder {
  private BookDirectoryListAdapter.ItemHolder target;

  @UiThread
  public BookDirectoryListAdapter$ItemHolder_ViewBinding(BookDirectoryListAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.catalogTitleTvEbookdetail = Utils.findRequiredViewAsType(source, R.id.catalog_title_tv_ebookdetail, "field 'catalogTitleTvEbookdetail'", TextView.class);
    target.catalogPagenumTvEbookdetail = Utils.findRequiredViewAsType(source, R.id.catalog_pagenum_tv_ebookdetail, "field 'catalogPagenumTvEbookdetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookDirectoryListAdapter.ItemHolder target = this.target;
    // Once target is null, any further unbind call throws instead of clearing the fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.catalogTitleTvEbookdetail = null;
    target.catalogPagenumTvEbookdetail = null;
  }
}
