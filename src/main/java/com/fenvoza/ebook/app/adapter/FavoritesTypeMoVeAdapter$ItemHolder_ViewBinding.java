/*
 * Looks up the six views of a favorites move row (a check box, a status image and four text views)
 * in the row view by id and stores each in the matching ItemHolder field, so the adapter can fill
 * them without searching again. unbind() later drops those references and may run only once per
 * binding.
 */
package com.fenvoza.ebook.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ebook.app.R;

public class FavoritesTypeMoVeAdapter$ItemHolder_ViewBinding implements Unbinder {
  private FavoritesTypeMoVeAdapter.ItemHolder target;

  @UiThread
  public FavoritesTypeMoVeAdapter$ItemHolder_ViewBinding(FavoritesTypeMoVeAdapter.ItemHolder target,
      View source) {
    // Kept so unbind() can reach the same holder; it is set to null by the first unbind().
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from the layout or the
    // view is not of the given class, so a layout change shows up as soon as the holder is
    // created.
    target.itemFavoritesMoveCb = Utils.findRequiredViewAsType(source, R.id.item_favorites_move_cb, "field 'itemFavoritesMoveCb'", CheckBox.class);
    target.itemFavoritesMoveStatusIv = Utils.findRequiredViewAsType(source, R.id.item_favorites_move_status_iv, "field 'itemFavoritesMoveStatusIv'", ImageView.class);
    target.itemFavoritesMoveDetailCodeTv = Utils.findRequiredViewAsType(source, R.id.item_favorites_move_detail_code_tv, "field 'itemFavoritesMoveDetailCodeTv'", TextView.class);
    target.itemFavoritesMovePublishDateTv = Utils.findRequiredViewAsType(source, R.id.item_favorites_move_publish_date_tv, "field 'itemFavoritesMovePublishDateTv'", TextView.class);
    target.itemFavoritesMoveImplDateTv = Utils.findRequiredViewAsType(source, R.id.item_favorites_move_impl_date_tv, "field 'itemFavoritesMoveImplDateTv'", TextView.class);
    target.itemFavoritesMoveAbolishDateTv = Utils.findRequiredViewAsType(source, R.id.item_favorites_move_abolish_date_tv, "field 'itemFavoritesMoveAbolishDateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoritesTypeMoVeAdapter.ItemHolder target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemFavoritesMoveCb = null;
    target.itemFavoritesMoveStatusIv = null;
    target.itemFavoritesMoveDetailCodeTv = null;
    target.itemFavoritesMovePublishDateTv = null;
    target.itemFavoritesMoveImplDateTv = null;
    target.itemFavoritesMoveAbolishDateTv = null;
  }
}
