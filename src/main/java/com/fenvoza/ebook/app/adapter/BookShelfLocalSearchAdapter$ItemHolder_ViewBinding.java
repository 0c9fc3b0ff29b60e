/*
 * Ties the five row views of a BookShelfLocalSearchAdapter.ItemHolder to the ids in its row layout
 * and can release them once. It uses the favorites row ids, matching the two favorites row layouts
 * the search adapter inflates. ButterKnife.bind in the holder's constructor locates this class by
 * name and calls the constructor below.
 */
package com.fenvoza.ebook.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ebook.app.R;

public class BookShelfLocalSearchAdapter$ItemHolder_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the null check at the start of unbind turns a second call into an
     * IllegalStateException.
     */
    private BookShelfLocalSearchAdapter.ItemHolder target;

    /**
     * If any id is absent from the row view or belongs to a different view type, the lookup throws
     * with the quoted field name in its message.
     */
    public BookShelfLocalSearchAdapter$ItemHolder_ViewBinding(BookShelfLocalSearchAdapter.ItemHolder target, View source) {
        this.target = target;

        target.itemBookshelfFavoriteslistStatusIv = Utils.findRequiredViewAsType(source, R.id.item_bookshelf_favoriteslist_status_iv, "field 'itemBookshelfFavoriteslistStatusIv'", ImageView.class);
        target.itemBookshelfFavoriteslistDetailCodeTv = Utils.findRequiredViewAsType(source, R.id.item_bookshelf_favoriteslist_detail_code_tv, "field 'itemBookshelfFavoriteslistDetailCodeTv'", TextView.class);
        target.itemBookshelfFavoriteslistPublishDateTv = Utils.findRequiredViewAsType(source, R.id.item_bookshelf_favoriteslist_publish_date_tv, "field 'itemBookshelfFavoriteslistPublishDateTv'", TextView.class);
        target.itemBookshelfFavoriteslistImplDateTv = Utils.findRequiredViewAsType(source, R.id.item_bookshelf_favoriteslist_impl_date_tv, "field 'itemBookshelfFavoriteslistImplDateTv'", TextView.class);
        target.itemBookshelfFavoriteslistAbolishDateTv = Utils.findRequiredViewAsType(source, R.id.item_bookshelf_favoriteslist_abolish_date_tv, "field 'itemBookshelfFavoriteslistAbolishDateTv'", TextView.class);
    }

    @Override
    public void unbind() {
        BookShelfLocalSearchAdapter.ItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemBookshelfFavoriteslistStatusIv = null;
        target.itemBookshelfFavoriteslistDetailCodeTv = null;
        target.itemBookshelfFavoriteslistPublishDateTv = null;
        target.itemBookshelfFavoriteslistImplDateTv = null;
        target.itemBookshelfFavoriteslistAbolishDateTv = null;
    }
}
