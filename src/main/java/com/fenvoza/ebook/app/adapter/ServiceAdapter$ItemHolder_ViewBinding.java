/*
 * Binds the name and date TextViews of a service row into ServiceAdapter.ItemHolder. Construction
 * fails if either id is absent or is not a TextView. unbind clears both fields.
 */
package com.fenvoza.ebook.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ebook.app.R;

public class ServiceAdapter$ItemHolder_ViewBinding implements Unbinder {
  private ServiceAdapter.ItemHolder target;

  @UiThread
  public ServiceAdapter$ItemHolder_ViewBinding(ServiceAdapter.ItemHolder target, View source) {
    this.target = target;

    target.itemServiceNameTv = Utils.findRequiredViewAsType(source, R.id.item_service_name_tv, "field 'itemServiceNameTv'", TextView.class);
    target.itemServiceDateTv = Utils.findRequiredViewAsType(source, R.id.item_service_date_tv, "field 'itemServiceDateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceAdapter.ItemHolder target = this.target;
    // A second unbind throws, since the first one nulled the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemServiceNameTv = null;
    target.itemServiceDateTv = null;
  }
}
