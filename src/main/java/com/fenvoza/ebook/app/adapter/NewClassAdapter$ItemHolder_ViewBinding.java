/*
 * Binds the three text views of a standard-list row holder by resource id and nulls them on
 * unbind. Lookups fail with an exception naming the field if an id is missing from the row layout
 * or the view is not a TextView. unbind() may run only once per binding.
 */
package com.fenvoza.ebook.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ebook.app.R;

public class NewClassAdapter$ItemHolder_ViewBinding implements Unbinder {
  private NewClassAdapter.ItemHolder target;

  public NewClassAdapter$ItemHolder_ViewBinding(NewClassAdapter.ItemHolder target, View source) {
    this.target = target;

    target.itemNewclassNameTv = Utils.findRequiredViewAsType(source, R.id.item_newclass_name_tv, "field 'itemNewclassNameTv'", TextView.class);
    target.itemNewclassPublishtitleTv = Utils.findRequiredViewAsType(source, R.id.item_newclass_publishtitle_tv, "field 'itemNewclassPublishtitleTv'", TextView.class);
    target.itemNewclassPublishdateTv = Utils.findRequiredViewAsType(source, R.id.item_newclass_publishdate_tv, "field 'itemNewclassPublishdateTv'", TextView.class);
  }

  @Override
  public void unbind() {
    NewClassAdapter.ItemHolder target = this.target;
    // The null target marks an already released binding, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemNewclassNameTv = null;
    target.itemNewclassPublishtitleTv = null;
    target.itemNewclassPublishdateTv = null;
  }
}
