/*
 * Connects the three views of a favorites-folder row to FavoritesFileListAdapter.ItemHolder and
 * detaches them again. ButterKnife.bind in the holder runs the constructor, which looks each view
 * up by id in the row and stores it. unbind nulls those fields and its own target, so a second
 * call throws.
 */
package com.fenvoza.ebook.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ebook.app.R;

public class FavoritesFileListAdapter$ItemHolder_ViewBinding implements Unbinder {
  private FavoritesFileListAdapter.ItemHolder target;

  public FavoritesFileListAdapter$ItemHolder_ViewBinding(FavoritesFileListAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another class, raises an exception that names the quoted field.
    target.itemFavoritesNameTv = Utils.findRequiredViewAsType(source, R.id.item_favorites_name_tv, "field 'itemFavoritesNameTv'", TextView.class);
    target.itemFavoritesBuildfileIv = Utils.findRequiredViewAsType(source, R.id.item_favorites_buildfile_iv, "field 'itemFavoritesBuildfileIv'", ImageView.class);
    target.itemFavoritesNameRl = Utils.findRequiredViewAsType(source, R.id.item_favorites_name_rl, "field 'itemFavoritesNameRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FavoritesFileListAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemFavoritesNameTv = null;
    target.itemFavoritesBuildfileIv = null;
    target.itemFavoritesNameRl = null;
  }
}
