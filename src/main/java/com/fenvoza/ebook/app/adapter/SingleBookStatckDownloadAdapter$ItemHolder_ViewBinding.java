/*
 * Fills the six view fields of a SingleBookStatckDownloadAdapter.ItemHolder (a checkbox, a status
 * icon and four text views) from its row view, then nulls them on unbind so the holder drops those
 * views.
 */
package com.fenvoza.ebook.app.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ebook.app.R;

public class SingleBookStatckDownloadAdapter$ItemHolder_ViewBinding implements Unbinder {
  private SingleBookStatckDownloadAdapter.ItemHolder target;

  public SingleBookStatckDownloadAdapter$ItemHolder_ViewBinding(
      SingleBookStatckDownloadAdapter.ItemHolder target, View source) {
    this.target = target;

    // The same ids must exist in both item_bookshelf_download and item_bookshelf_download_pad,
    // because the adapter may pass either layout as source.
    target.itemBookshelfDowmloadCheck = Utils.findRequiredViewAsType(source, R.id.item_bookshelf_dowmload_check, "field 'itemBookshelfDowmloadCheck'", CheckBox.class);
    target.itemBookshelfStatusIv = Utils.findRequiredViewAsType(source, R.id.item_bookshelf_status_iv, "field 'itemBookshelfStatusIv'", ImageView.class);
    target.itemBookshelfDetailCodeTv = Utils.findRequiredViewAsType(source, R.id.item_bookshelf_detail_code_tv, "field 'itemBookshelfDetailCodeTv'", TextView.class);
    target.itemBookshelfPublishDateTv = Utils.findRequiredViewAsType(source, R.id.item_bookshelf_publish_date_tv, "field 'itemBookshelfPublishDateTv'", TextView.class);
    target.itemBookshelfImplDateTv = Utils.findRequiredViewAsType(source, R.id.item_bookshelf_impl_date_tv, "field 'itemBookshelfImplDateTv'", TextView.class);
    target.itemBookshelfAbolishDateTv = Utils.findRequiredViewAsType(source, R.id.item_bookshelf_abolish_date_tv, "field 'itemBookshelfAbolishDateTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SingleBookStatckDownloadAdapter.ItemHolder target = this.target;
    // target doubles as the "already unbound" flag: after the first unbind it is null, so a repeat
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemBookshelfDowmloadCheck = null;
    target.itemBookshelfStatusIv = null;
    target.itemBookshelfDetailCodeTv = null;
    target.itemBookshelfPublishDateTv = null;
    target.itemBookshelfImplDateTv = null;
    target.itemBookshelfAbolishDateTv = null;
  }
}
