/*
 * Connects the ItemHolder's status icon, code-and-title text and three date TextViews to their
 * views in an item view, and clears those five fields again when unbound.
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

public class SpecialSysListAdapter$ItemHolder_ViewBinding implements Unbinder {
  private SpecialSysListAdapter.ItemHolder target;

  @UiThread
  public SpecialSysListAdapter$ItemHolder_ViewBinding(SpecialSysListAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if its id is missing from source or the
    // view has the wrong type, so item_serach_detail must contain all five ids.
    target.itemSearchDetailStatusIv = Utils.findRequiredViewAsType(source, R.id.item_search_detail_status_iv, "field 'itemSearchDetailStatusIv'", ImageView.class);
    target.itemSearchDetailCodeTv = Utils.findRequiredViewAsType(source, R.id.item_search_detail_code_tv, "field 'itemSearchDetailCodeTv'", TextView.class);
    target.itemSearchPublishDateTv = Utils.findRequiredViewAsType(source, R.id.item_search_publish_date_tv, "field 'itemSearchPublishDateTv'", TextView.class);
    target.itemSearchImplDateTv = Utils.findRequiredViewAsType(source, R.id.item_search_impl_date_tv, "field 'itemSearchImplDateTv'", TextView.class);
    target.itemSearchAbolishDateTv = Utils.findRequiredViewAsType(source, R.id.item_search_abolish_date_tv, "field 'itemSearchAbolishDateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialSysListAdapter.ItemHolder target = this.target;
    // Unbinding works once, because target is set to null just below and a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled fields let the holder drop its view references; later access gives
    // NullPointerException.
    target.itemSearchDetailStatusIv = null;
    target.itemSearchDetailCodeTv = null;
    target.itemSearchPublishDateTv = null;
    target.itemSearchImplDateTv = null;
    target.itemSearchAbolishDateTv = null;
  }
}
