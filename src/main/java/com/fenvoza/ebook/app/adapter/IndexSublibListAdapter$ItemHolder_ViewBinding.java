/*
 * Connects an IndexSublibListAdapter.ItemHolder to its row views. The constructor finds three
 * views by id in the source view and assigns them to the holder's fields, and unbind sets those
 * fields back to null. A missing id or a mismatched view class makes the lookup fail. Calling
 * unbind twice throws IllegalStateException.
 */
package com.fenvoza.ebook.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ebook.app.R;

public class IndexSublibListAdapter$ItemHolder_ViewBinding implements Unbinder {
  private IndexSublibListAdapter.ItemHolder target;

  public IndexSublibListAdapter$ItemHolder_ViewBinding(IndexSublibListAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.itemIndexsublibCoverIv = Utils.findRequiredViewAsType(source, R.id.item_indexsublib_cover_iv, "field 'itemIndexsublibCoverIv'", ImageView.class);
    target.fmIndexsublibTbookcodeTv = Utils.findRequiredViewAsType(source, R.id.fm_indexsublib_tbookcode_tv, "field 'fmIndexsublibTbookcodeTv'", TextView.class);
    // The intro view is looked up as a TextView, matching the type of the holder field.
    target.fmIndexsublibBookintroWv = Utils.findRequiredViewAsType(source, R.id.fm_indexsublib_bookintro_wv, "field 'fmIndexsublibBookintroWv'", TextView.class);
  }

  @Override
  public void unbind() {
    IndexSublibListAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemIndexsublibCoverIv = null;
    target.fmIndexsublibTbookcodeTv = null;
    target.fmIndexsublibBookintroWv = null;
  }
}
