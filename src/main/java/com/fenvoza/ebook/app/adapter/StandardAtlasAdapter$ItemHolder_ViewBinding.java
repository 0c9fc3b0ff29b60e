/*
 * Fills the five view fields of StandardAtlasAdapter.ItemHolder by resource id from a row view,
 * and nulls them again on unbind so the holder no longer references the views.
 */
package com.fenvoza.ebook.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ebook.app.R;

public class StandardAtlasAdapter$ItemHolder_ViewBinding implements Unbinder {
  private StandardAtlasAdapter.ItemHolder target;

  public StandardAtlasAdapter$ItemHolder_ViewBinding(StandardAtlasAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another type; the quoted
    // field name is used in that error message.
    target.itemSearchDetailStatusIv = Utils.findRequiredViewAsType(source, R.id.item_search_detail_status_iv, "field 'itemSearchDetailStatusIv'", ImageView.class);
    target.itemSearchDetailCodeTv = Utils.findRequiredViewAsType(source, R.id.item_search_detail_code_tv, "field 'itemSearchDetailCodeTv'", TextView.class);
    target.itemSearchPublishDateTv = Utils.findRequiredViewAsType(source, R.id.item_search_publish_date_tv, "field 'itemSearchPublishDateTv'", TextView.class);
    target.itemSearchImplDateTv = Utils.findRequiredViewAsType(source, R.id.item_search_impl_date_tv, "field 'itemSearchImplDateTv'", TextView.class);
    target.itemSearchAbolishDateTv = Utils.findRequiredViewAsType(source, R.id.item_search_abolish_date_tv, "field 'itemSearchAbolishDateTv'", TextView.class);
  }

  @Override
  public void unbind() {
    StandardAtlasAdapter.ItemHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemSearchDetailStatusIv = null;
    target.itemSearchDetailCodeTv = null;
    target.itemSearchPublishDateTv = null;
    target.itemSearchImplDateTv = null;
    target.itemSearchAbolishDateTv = null;
  }
}
