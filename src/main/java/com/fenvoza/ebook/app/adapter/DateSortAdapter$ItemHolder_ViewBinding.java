/*
 * Binds the label, sort-direction icon and check-mark icon of a DateSortAdapter row holder to
 * their views by id, raising an error if one is absent or of the wrong type. unbind releases them
 * again.
 */
package com.fenvoza.ebook.app.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ebook.app.R;

public class DateSortAdapter$ItemHolder_ViewBinding implements Unbinder {
  private DateSortAdapter.ItemHolder target;

  @UiThread
  public DateSortAdapter$ItemHolder_ViewBinding(DateSortAdapter.ItemHolder target, View source) {
    this.target = target;

    target.itemPublishdateSortPop = Utils.findRequiredViewAsType(source, R.id.item_publishdate_sort_pop, "field 'itemPublishdateSortPop'", TextView.class);
    target.itemPublishdateSortIv = Utils.findRequiredViewAsType(source, R.id.item_publishdate_sort_iv, "field 'itemPublishdateSortIv'", ImageView.class);
    target.popDateSortCheckedIv = Utils.findRequiredViewAsType(source, R.id.pop_date_sort_checked_iv, "field 'popDateSortCheckedIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    DateSortAdapter.ItemHolder target = this.target;
    // Guards against unbinding twice: the target is nulled before the fields, so a repeat call
    // finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemPublishdateSortPop = null;
    target.itemPublishdateSortIv = null;
    target.popDateSortCheckedIv = null;
  }
}
