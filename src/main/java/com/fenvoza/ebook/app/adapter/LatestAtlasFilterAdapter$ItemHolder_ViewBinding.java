/*
 * Binds the title text view and grid view of a LatestAtlasFilterAdapter row holder to views found
 * by id under the row's root, and clears them on unbind. Unbind may run only once.
 */
package com.fenvoza.ebook.app.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.android.widget.MyGridView;
import com.fenvoza.ebook.app.R;

public class LatestAtlasFilterAdapter$ItemHolder_ViewBinding implements Unbinder {
  private LatestAtlasFilterAdapter.ItemHolder target;

  @UiThread
  public LatestAtlasFilterAdapter$ItemHolder_ViewBinding(LatestAtlasFilterAdapter.ItemHolder target,
      View source) {
    // The holder is kept so that unbind can clear the fields of this same holder.
    this.target = target;

    // The lookup fails with an error naming the quoted field if the id is absent or the view has
    // another type.
    target.itemPopAtlasFilterTitleTv = Utils.findRequiredViewAsType(source, R.id.item_pop_atlas_filter_title_tv, "field 'itemPopAtlasFilterTitleTv'", TextView.class);
    target.itemPopAtlasFilterGv = Utils.findRequiredViewAsType(source, R.id.item_pop_atlas_filter_gv, "field 'itemPopAtlasFilterGv'", MyGridView.class);
  }

  @Override
  public void unbind() {
    LatestAtlasFilterAdapter.ItemHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemPopAtlasFilterTitleTv = null;
    target.itemPopAtlasFilterGv = null;
  }
}
