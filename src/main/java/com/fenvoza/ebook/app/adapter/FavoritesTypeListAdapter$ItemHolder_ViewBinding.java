/*
 * Connects the single name TextView of a favorites-type row to FavoritesTypeListAdapter.ItemHolder
 * and releases it. ButterKnife.bind in the holder runs the constructor. unbind clears the field
 * and the target, and a second unbind call throws IllegalStateException.
 */
package com.fenvoza.ebook.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ebook.app.R;

public class FavoritesTypeListAdapter$ItemHolder_ViewBinding implements Unbinder {
  private FavoritesTypeListAdapter.ItemHolder target;

  public FavoritesTypeListAdapter$ItemHolder_ViewBinding(FavoritesTypeListAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // Throws an exception naming the field if the id is missing from the row or the view is not a
    // TextView.
    target.itemAcFavoritesTypeNameTv = Utils.findRequiredViewAsType(source, R.id.item_ac_favorites_type_name_tv, "field 'itemAcFavoritesTypeNameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    FavoritesTypeListAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemAcFavoritesTypeNameTv = null;
  }
}
