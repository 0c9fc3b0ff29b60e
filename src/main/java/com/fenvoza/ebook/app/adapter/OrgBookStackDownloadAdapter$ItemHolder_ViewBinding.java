/*
 * Wires the six views of an OrgBookStackDownloadAdapter.ItemHolder row: a check box, a status
 * image and four text views for the code and title and for the publish, implementation and abolish
 * dates. The constructor finds each view by id in the row and stores it in the holder. unbind sets
 * those fields back to null, and only once.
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

public class OrgBookStackDownloadAdapter$ItemHolder_ViewBinding implements Unbinder {
  private OrgBookStackDownloadAdapter.ItemHolder target;

  @UiThread
  public OrgBookStackDownloadAdapter$ItemHolder_ViewBinding(
      OrgBookStackDownloadAdapter.ItemHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has another type, so both the phone and
    // tablet layouts the adapter inflates must carry all six ids.
    target.itemBookshelfOrgbookstackCb = Utils.findRequiredViewAsType(source, R.id.item_bookshelf_orgbookstack_cb, "field 'itemBookshelfOrgbookstackCb'", CheckBox.class);
    target.itemBookshelfOrgbookstackStatusIv = Utils.findRequiredViewAsType(source, R.id.item_bookshelf_orgbookstack_status_iv, "field 'itemBookshelfOrgbookstackStatusIv'", ImageView.class);
    target.itemBookshelfOrgbookstackDetailCodeTv = Utils.findRequiredViewAsType(source, R.id.item_bookshelf_orgbookstack_detail_code_tv, "field 'itemBookshelfOrgbookstackDetailCodeTv'", TextView.class);
    target.itemBookshelfOrgbookstackPublishDateTv = Utils.findRequiredViewAsType(source, R.id.item_bookshelf_orgbookstack_publish_date_tv, "field 'itemBookshelfOrgbookstackPublishDateTv'", TextView.class);
    target.itemBookshelfOrgbookstackImplDateTv = Utils.findRequiredViewAsType(source, R.id.item_bookshelf_orgbookstack_impl_date_tv, "field 'itemBookshelfOrgbookstackImplDateTv'", TextView.class);
    target.itemBookshelfOrgbookstackAbolishDateTv = Utils.findRequiredViewAsType(source, R.id.item_bookshelf_orgbookstack_abolish_date_tv, "field 'itemBookshelfOrgbookstackAbolishDateTv'", TextView.class);
  }

  @Override
  public void unbind() {
    OrgBookStackDownloadAdapter.ItemHolder target = this.target;
    // target doubles as a guard: it is nulled before the fields, so a repeat call throws here
    // rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemBookshelfOrgbookstackCb = null;
    target.itemBookshelfOrgbookstackStatusIv = null;
    target.itemBookshelfOrgbookstackDetailCodeTv = null;
    target.itemBookshelfOrgbookstackPublishDateTv = null;
    target.itemBookshelfOrgbookstackImplDateTv = null;
    target.itemBookshelfOrgbookstackAbolishDateTv = null;
  }
}
