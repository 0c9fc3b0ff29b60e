/*
 * Wires the title TextView and the MyGridView of a filter row into SearchTypeAdapter.ItemHolder.
 * Construction fails if either id is absent or holds another type. unbind clears both fields.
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

public class SearchTypeAdapter$ItemHolder_ViewBinding implements Unbinder {
  private SearchTypeAdapter.ItemHolder target;

  @UiThread
  public SearchTypeAdapter$ItemHolder_ViewBinding(SearchTypeAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.itemPopAtlasFilterTitleTv = Utils.findRequiredViewAsType(source, R.id.item_pop_atlas_filter_title_tv, "field 'itemPopAtlasFilterTitleTv'", TextView.class);
    // The view under this id must be a MyGridView, or the type check in Utils throws.
    target.itemPopAtlasFilterGv = Utils.findRequiredViewAsType(source, R.id.item_pop_atlas_filter_gv, "field 'itemPopAtlasFilterGv'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchTypeAdapter.ItemHolder target = this.target;
    // Calling unbind twice throws, because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemPopAtlasFilterTitleTv = null;
    target.itemPopAtlasFilterGv = null;
  }
}
