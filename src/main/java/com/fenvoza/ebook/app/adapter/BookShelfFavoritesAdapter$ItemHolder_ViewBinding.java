/*
 * Connects the five row views of a BookShelfFavoritesAdapter.ItemHolder to their ids in an
 * inflated row layout, and clears them again. ButterKnife.bind in ItemHolder's constructor finds
 * this class by name and runs the constructor below, so the holder fields are set before
 * onBindViewHolder uses them. unbind reverses this and may run only once.
 */
package com.fenvoza.ebook.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ebook.app.R;

public class BookShelfFavoritesAdapter$ItemHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound; unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private BookShelfFavoritesAdapter.ItemHolder target;

    /**
     * Each lookup fails with an exception naming the field if the id is missing or belongs to
     * another view type, so both the phone and tablet row layouts must hold all five ids.
     */
    public BookShelfFavoritesAdapter$ItemHolder_ViewBinding(BookShelfFavoritesAdapter.ItemHolder target, View source) {
        this.target = target;

        target.itemBookshelfFavoriteslistStatusIv = Utils.findRequiredViewAsType(source, R.id.item_bookshelf_favoriteslist_status_iv, "field 'itemBookshelfFavoriteslistStatusIv'", ImageView.class);
        target.itemBookshelfFavoriteslistDetailCodeTv = Utils.findRequiredViewAsType(source, R.id.item_bookshelf_favoriteslist_detail_code_tv, "field 'itemBookshelfFavoriteslistDetailCodeTv'", TextView.class);
        target.itemBookshelfFavoriteslistPublishDateTv = Utils.findRequiredViewAsType(source, R.id.item_bookshelf_favoriteslist_publish_date_tv, "field 'itemBookshelfFavoriteslistPublishDateTv'", TextView.class);
        target.itemBookshelfFavoriteslistImplDateTv = Utils.findRequiredViewAsType(source, R.id.item_bookshelf_favoriteslist_impl_date_tv, "field 'itemBookshelfFavoriteslistImplDateTv'", TextView.class);
        target.itemBookshelfFavoriteslistAbolishDateTv = Utils.findRequiredViewAsType(source, R.id.item_bookshelf_favoriteslist_abolish_date_tv, "field 'itemBookshelfFavoriteslistAbolishDateTv'", TextView.class);
    }

    @Override
    public void unbind() {
        BookShelfFavoritesAdapter.ItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemBookshelfFavoriteslistStatusIv = null;
        target.itemBookshelfFavoriteslistDetailCodeTv = null;
        target.itemBookshelfFavoriteslistPublishDateTv = null;
        target.itemBookshelfFavoriteslistImplDateTv = null;
        target.itemBookshelfFavoriteslistAbolishDateTv = null;
    }
}
