/*
 * Connects the ItemHolder's itemSpec field to the item_spec TextView inside an item view, and
 * clears that field again when unbound.
 */
package com.fenvoza.ebook.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ebook.app.R;

public class SpecAdapdter$ItemHolder_ViewBinding implements Unbinder {
  private SpecAdapdter.ItemHolder target;

  @UiThread
  public SpecAdapdter$ItemHolder_ViewBinding(SpecAdapdter.ItemHolder target, View source) {
    this.target = target;

    // Fails with an exception naming itemSpec if source has no item_spec view or that view is not
    // a TextView.
    target.itemSpec = Utils.findRequiredViewAsType(source, R.id.item_spec, "field 'itemSpec'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecAdapdter.ItemHolder target = this.target;
    // Unbinding works once: target is nulled just below, so a second call reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemSpec = null;
  }
}
