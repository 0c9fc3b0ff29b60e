/*
 * Fills the six views of a PerBookStackDownloadAdapter.ItemHolder: the selection checkbox, the
 * status icon, the code-and-title text, and the three date texts. The constructor assigns them by
 * id from the row. unbind clears them once and throws if called again.
 */
package com.fenvoza.ebook.app.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ebook.app.R;

public class PerBookStackDownloadAdapter$ItemHolder_ViewBinding implements Unbinder {
  private PerBookStackDownloadAdapter.ItemHolder target;

  /**
   * Both the phone and the tablet download layouts feed this holder, so each layout needs all six
   * ids with matching widget types. Otherwise the lookup fails and the holder cannot be built.
   */
  @UiThread
  public PerBookStackDownloadAdapter$ItemHolder_ViewBinding(
      PerBookStackDownloadAdapter.ItemHolder target, View source) {
    this.target = target;

    target.itemBookshelfDowmloadCheck = Utils.findRequiredViewAsType(source, R.id.item_bookshelf_dowmload_check, "field 'itemBookshelfDowmloadCheck'", CheckBox.class);
    target.itemBookshelfStatusIv = Utils.findRequiredViewAsType(source, R.id.item_bookshelf_status_iv, "field 'itemBookshelfStatusIv'", ImageView.class);
    target.itemBookshelfDetailCodeTv = Utils.findRequiredViewAsType(source, R.id.item_bookshelf_detail_code_tv, "field 'itemBookshelfDetailCodeTv'", TextView.class);
    target.itemBookshelfPublishDateTv = Utils.findRequiredViewAsType(source, R.id.item_bookshelf_publish_date_tv, "field 'itemBookshelfPublishDateTv'", TextView.class);
    target.itemBookshelfImplDateTv = Utils.findRequiredViewAsType(source, R.id.item_bookshelf_impl_date_tv, "field 'itemBookshelfImplDateTv'", TextView.class);
    target.itemBookshelfAbolishDateTv = Utils.findRequiredViewAsType(source, R.id.item_bookshelf_abolish_date_tv, "field 'itemBookshelfAbolishDateTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local first lets the field be nulled before the views are cleared, so
    // a repeated call hits the check above.
    PerBookStackDownloadAdapter.ItemHolder target = this.target;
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
