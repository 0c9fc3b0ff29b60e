/*
 * Finds the status image and four text views of a book-list row by id, assigns them to the
 * ItemHolder, and unbind() nulls them along with its own target so the views can be released.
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

public class IndexBestNewBookListAdapter$ItemHolder_ViewBinding implements Unbinder {
  private IndexBestNewBookListAdapter.ItemHolder target;

  @UiThread
  public IndexBestNewBookListAdapter$ItemHolder_ViewBinding(
      IndexBestNewBookListAdapter.ItemHolder target, View source) {
    // Stored so unbind() can reach the same holder; null means the bindings were already cleared.
    this.target = target;

    // Throws, naming the quoted field, when the layout lacks the id or the view has another class;
    // the tablet and phone layouts used by the adapter must both define all five ids.
    target.itemBookListStatusIv = Utils.findRequiredViewAsType(source, R.id.item_book_list_status_iv, "field 'itemBookListStatusIv'", ImageView.class);
    target.itemBookListCodeTv = Utils.findRequiredViewAsType(source, R.id.item_book_list_code_tv, "field 'itemBookListCodeTv'", TextView.class);
    target.itemBookListPublishDateTv = Utils.findRequiredViewAsType(source, R.id.item_book_list_publish_date_tv, "field 'itemBookListPublishDateTv'", TextView.class);
    target.itemBookListImplDateTv = Utils.findRequiredViewAsType(source, R.id.item_book_list_impl_date_tv, "field 'itemBookListImplDateTv'", TextView.class);
    target.itemBookListAbolishDateTv = Utils.findRequiredViewAsType(source, R.id.item_book_list_abolish_date_tv, "field 'itemBookListAbolishDateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexBestNewBookListAdapter.ItemHolder target = this.target;
    // A second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemBookListStatusIv = null;
    target.itemBookListCodeTv = null;
    target.itemBookListPublishDateTv = null;
    target.itemBookListImplDateTv = null;
    target.itemBookListAbolishDateTv = null;
  }
}
