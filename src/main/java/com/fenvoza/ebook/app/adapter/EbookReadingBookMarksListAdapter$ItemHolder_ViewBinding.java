/*
 * Connects the three text fields of the bookmark-list ItemHolder to views in one inflated row. The
 * constructor looks each view up by id. unbind nulls the same three fields. ButterKnife.bind in
 * the ItemHolder constructor finds this class from the holder's binary name plus _ViewBinding.
 */
package com.fenvoza.ebook.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ebook.app.R;

public class EbookReadingBookMarksListAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind clears it, and a second unbind uses that to detect the repeat.
   */
  private EbookReadingBookMarksListAdapter.ItemHolder target;

  @UiThread
  public EbookReadingBookMarksListAdapter$ItemHolder_ViewBinding(
      EbookReadingBookMarksListAdapter.ItemHolder target, View source) {
    this.target = target;

    // If an id is missing or the view is not a TextView, the lookup throws, and the quoted field
    // text names the field in the message.
    target.bookmarkslistPageTv = Utils.findRequiredViewAsType(source, R.id.bookmarkslist_page_tv, "field 'bookmarkslistPageTv'", TextView.class);
    target.bookmarkslistTimeTv = Utils.findRequiredViewAsType(source, R.id.bookmarkslist_time_tv, "field 'bookmarkslistTimeTv'", TextView.class);
    target.bookmarkslistContentTv = Utils.findRequiredViewAsType(source, R.id.bookmarkslist_content_tv, "field 'bookmarkslistContentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EbookReadingBookMarksListAdapter.ItemHolder target = this.target;
    // Throws on a repeated call, so each binding is released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookmarkslistPageTv = null;
    target.bookmarkslistTimeTv = null;
    target.bookmarkslistContentTv = null;
  }
}
