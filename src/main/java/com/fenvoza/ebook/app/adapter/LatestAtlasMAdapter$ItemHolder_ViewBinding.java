/*
 * Finds the month text view by id under the row's root, stores it in the LatestAtlasMAdapter
 * holder, and clears it on unbind, which may run only once.
 */
package com.fenvoza.ebook.app.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ebook.app.R;

public class LatestAtlasMAdapter$ItemHolder_ViewBinding implements Unbinder {
  private LatestAtlasMAdapter.ItemHolder target;

  @UiThread
  public LatestAtlasMAdapter$ItemHolder_ViewBinding(LatestAtlasMAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // Fails with an error naming the field if the id is absent or the view isn't a TextView.
    target.itemAtlasMonthTv = Utils.findRequiredViewAsType(source, R.id.item_atlas_month_tv, "field 'itemAtlasMonthTv'", TextView.class);
  }

  @Override
  public void unbind() {
    LatestAtlasMAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemAtlasMonthTv = null;
  }
}
