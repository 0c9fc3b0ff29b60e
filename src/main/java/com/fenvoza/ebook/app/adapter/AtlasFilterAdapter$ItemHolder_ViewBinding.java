/*
 * Binds the two views of an AtlasFilterAdapter.ItemHolder from its inflated row and clears them
 * again on unbind. The constructor looks each view up by id and casts it to the expected type,
 * failing at once if either is missing.
 */
package com.fenvoza.ebook.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.android.widget.MyGridView;
import com.fenvoza.ebook.app.R;

public class AtlasFilterAdapter$ItemHolder_ViewBinding implements Unbinder {
  private AtlasFilterAdapter.ItemHolder target;

  @UiThread
  public AtlasFilterAdapter$ItemHolder_ViewBinding(AtlasFilterAdapter.ItemHolder target, View source) {
    this.target = target;

    target.itemPopAtlasFilterTitleTv = Utils.findRequiredViewAsType(source, R.id.item_pop_atlas_filter_title_tv, "field 'itemPopAtlasFilterTitleTv'", TextView.class);
    target.itemPopAtlasFilterGv = Utils.findRequiredViewAsType(source, R.id.item_pop_atlas_filter_gv, "field 'itemPopAtlasFilterGv'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AtlasFilterAdapter.ItemHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemPopAtlasFilterTitleTv = null;
    target.itemPopAtlasFilterGv = null;
  }
}
