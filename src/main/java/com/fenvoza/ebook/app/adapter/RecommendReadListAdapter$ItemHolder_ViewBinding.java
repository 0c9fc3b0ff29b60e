/*
 * Connects the five views of a recommended-reading list row to
 * RecommendReadListAdapter.ItemHolder. These are the status image, the code-and-title caption, and
 * the publish, implementation and abolish date texts. The constructor finds each view by id under
 * the row's root. unbind sets every field to null once and throws on a second call, because it
 * drops the target reference before clearing the fields.
 */
package com.fenvoza.ebook.app.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ebook.app.R;

public class RecommendReadListAdapter$ItemHolder_ViewBinding implements Unbinder {
  private RecommendReadListAdapter.ItemHolder target;

  @UiThread
  public RecommendReadListAdapter$ItemHolder_ViewBinding(RecommendReadListAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // Every one of these lookups throws, naming the field, if the row lacks the id or holds a
    // different view type, so both the phone and tablet row layouts need all five ids.
    target.itemBookListStatusIv = Utils.findRequiredViewAsType(source, R.id.item_book_list_status_iv, "field 'itemBookListStatusIv'", ImageView.class);
    target.itemBookListCodeTv = Utils.findRequiredViewAsType(source, R.id.item_book_list_code_tv, "field 'itemBookListCodeTv'", TextView.class);
    target.itemBookListPublishDateTv = Utils.findRequiredViewAsType(source, R.id.item_book_list_publish_date_tv, "field 'itemBookListPublishDateTv'", TextView.class);
    target.itemBookListImplDateTv = Utils.findRequiredViewAsType(source, R.id.item_book_list_impl_date_tv, "field 'itemBookListImplDateTv'", TextView.class);
    target.itemBookListAbolishDateTv = Utils.findRequiredViewAsType(source, R.id.item_book_list_abolish_date_tv, "field 'itemBookListAbolishDateTv'", TextView.class);
  }

  @Override
  public void unbind() {
    RecommendReadListAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemBookListStatusIv = null;
    target.itemBookListCodeTv = null;
    target.itemBookListPublishDateTv = null;
    target.itemBookListImplDateTv = null;
    target.itemBookListAbolishDateTv = null;
  }
}
