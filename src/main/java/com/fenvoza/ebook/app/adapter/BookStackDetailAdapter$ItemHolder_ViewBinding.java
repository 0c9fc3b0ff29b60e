/*
 * Binds a BookStackDetailAdapter.ItemHolder's title TextView and MyGridView fields to the views
 * with matching ids under the source view, and clears them on unbind. Each lookup throws if its id
 * is missing or has another view type; a second unbind throws because target is already null.
 */
package com.fenvoza.ebook.app.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.android.widget.MyGridView;
import com.fenvoza.ebook.app.R;

public class BookStackDetailAdapter$ItemHolder_ViewBinding implements Unbinder {
  private BookStackDetailAdapter.ItemHolder target;

  @UiThread
  public BookStackDetailAdapter$ItemHolder_ViewBinding(BookStackDetailAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.itemPopAtlasFilterTitleTv = Utils.findRequiredViewAsType(source, R.id.item_pop_atlas_filter_title_tv, "field 'itemPopAtlasFilterTitleTv'", TextView.class);
    target.itemPopAtlasFilterGv = Utils.findRequiredViewAsType(source, R.id.item_pop_atlas_filter_gv, "field 'itemPopAtlasFilterGv'", MyGridView.class);
  }

  @Override
  public void unbind() {
    BookStackDetailAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemPopAtlasFilterTitleTv = null;
    target.itemPopAtlasFilterGv = null;
  }
}
