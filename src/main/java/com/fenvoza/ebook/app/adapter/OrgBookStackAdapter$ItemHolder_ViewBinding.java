/*
 * Wires the five views of an OrgBookStackAdapter.ItemHolder row: a status image and four text
 * views for the code and title and for the publish, implementation and abolish dates. The
 * constructor looks each one up by id in the row view and stores it in the holder. unbind nulls
 * the same fields, and only once.
 */
package com.fenvoza.ebook.app.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ebook.app.R;

public class OrgBookStackAdapter$ItemHolder_ViewBinding implements Unbinder {
  private OrgBookStackAdapter.ItemHolder target;

  @UiThread
  public OrgBookStackAdapter$ItemHolder_ViewBinding(OrgBookStackAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // The adapter inflates either a phone or a tablet row layout, and both must hold all five ids,
    // because a missing or wrongly typed view makes the lookup throw.
    target.itemOrgbookstackStatusIv = Utils.findRequiredViewAsType(source, R.id.item_orgbookstack_status_iv, "field 'itemOrgbookstackStatusIv'", ImageView.class);
    target.itemOrgbookstackCodeTv = Utils.findRequiredViewAsType(source, R.id.item_orgbookstack_code_tv, "field 'itemOrgbookstackCodeTv'", TextView.class);
    target.itemOrgbookstackPublishDateTv = Utils.findRequiredViewAsType(source, R.id.item_orgbookstack_publish_date_tv, "field 'itemOrgbookstackPublishDateTv'", TextView.class);
    target.itemOrgbookstackImplDateTv = Utils.findRequiredViewAsType(source, R.id.item_orgbookstack_impl_date_tv, "field 'itemOrgbookstackImplDateTv'", TextView.class);
    target.itemOrgbookstackAbolishDateTv = Utils.findRequiredViewAsType(source, R.id.item_orgbookstack_abolish_date_tv, "field 'itemOrgbookstackAbolishDateTv'", TextView.class);
  }

  @Override
  public void unbind() {
    OrgBookStackAdapter.ItemHolder target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemOrgbookstackStatusIv = null;
    target.itemOrgbookstackCodeTv = null;
    target.itemOrgbookstackPublishDateTv = null;
    target.itemOrgbookstackImplDateTv = null;
    target.itemOrgbookstackAbolishDateTv = null;
  }
}
