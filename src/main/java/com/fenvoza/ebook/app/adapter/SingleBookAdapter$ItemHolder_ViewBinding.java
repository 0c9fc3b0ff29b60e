/*
 * Looks up the cover image and title views of a SingleBookAdapter.ItemHolder by id and assigns
 * them to its fields; unbind nulls them again and rejects a second call.
 */
package com.fenvoza.ebook.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ebook.app.R;

public class SingleBookAdapter$ItemHolder_ViewBinding implements Unbinder {
  private SingleBookAdapter.ItemHolder target;

  public SingleBookAdapter$ItemHolder_ViewBinding(SingleBookAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // The source is the item_singlebook row view, so both ids must be present in that layout.
    target.itemSinglebookCoverIv = Utils.findRequiredViewAsType(source, R.id.item_singlebook_cover_iv, "field 'itemSinglebookCoverIv'", ImageView.class);
    target.itemSinglebookTitleTv = Utils.findRequiredViewAsType(source, R.id.item_singlebook_title_tv, "field 'itemSinglebookTitleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SingleBookAdapter.ItemHolder target = this.target;
    // Once cleared, the binding cannot be reused, and calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemSinglebookCoverIv = null;
    target.itemSinglebookTitleTv = null;
  }
}
