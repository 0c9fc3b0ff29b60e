/*
 * Connects the five views of a BookStackClassifyAdapter.ItemHolder to the itemBookstackclassify
 * ids of its row layout, and can clear them once. ButterKnife.bind in the holder's constructor
 * finds this class by the holder's name and calls its constructor, so the fields are set before
 * any bind.
 */
package com.fenvoza.ebook.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ebook.app.R;

public class BookStackClassifyAdapter$ItemHolder_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here means the bindings are gone, and another unbind throws.
     */
    private BookStackClassifyAdapter.ItemHolder target;

    /**
     * Each required lookup throws, naming the field, if the id is missing or is not of the
     * expected type, so the phone and tablet detail layouts must both define all five ids.
     */
    public BookStackClassifyAdapter$ItemHolder_ViewBinding(BookStackClassifyAdapter.ItemHolder target, View source) {
        this.target = target;

        target.itemBookstackclassifyStatusIv = Utils.findRequiredViewAsType(source, R.id.item_bookstackclassify_status_iv, "field 'itemBookstackclassifyStatusIv'", ImageView.class);
        target.itemBookstackclassifyCodeTv = Utils.findRequiredViewAsType(source, R.id.item_bookstackclassify_code_tv, "field 'itemBookstackclassifyCodeTv'", TextView.class);
        target.itemBookstackclassifyPublishDateTv = Utils.findRequiredViewAsType(source, R.id.item_bookstackclassify_publish_date_tv, "field 'itemBookstackclassifyPublishDateTv'", TextView.class);
        target.itemBookstackclassifyImplDateTv = Utils.findRequiredViewAsType(source, R.id.item_bookstackclassify_impl_date_tv, "field 'itemBookstackclassifyImplDateTv'", TextView.class);
        target.itemBookstackclassifyAbolishDateTv = Utils.findRequiredViewAsType(source, R.id.item_bookstackclassify_abolish_date_tv, "field 'itemBookstackclassifyAbolishDateTv'", TextView.class);
    }

    @Override
    public void unbind() {
        BookStackClassifyAdapter.ItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemBookstackclassifyStatusIv = null;
        target.itemBookstackclassifyCodeTv = null;
        target.itemBookstackclassifyPublishDateTv = null;
        target.itemBookstackclassifyImplDateTv = null;
        target.itemBookstackclassifyAbolishDateTv = null;
    }
}
