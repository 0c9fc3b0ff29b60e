/*
 * Connects the single date text view of a search-date row to SearchDateAdapter.ItemHolder, and
 * unbind sets it back to null. A second unbind throws, because the target reference is cleared on
 * the first call.
 */
package com.fenvoza.ebook.app.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ebook.app.R;

public class SearchDateAdapter$ItemHolder_ViewBinding implements Unbinder {
  private SearchDateAdapter.ItemHolder target;

  @UiThread
  public SearchDateAdapter$ItemHolder_ViewBinding(SearchDateAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // Throws, naming the field, if the row has no TextView with this id.
    target.itemSearchDateTv = Utils.findRequiredViewAsType(source, R.id.item_search_date_tv, "field 'itemSearchDateTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchDateAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemSearchDateTv = null;
  }
}
