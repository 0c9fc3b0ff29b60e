/*
 * Binds EbookShopOnlineFragment's one RecyclerView field by id and clears it in unbind, which
 * throws IllegalStateException if called a second time.
 */
package com.fenvoza.ebook.app.module.shopping.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ebook.app.R;

public class EbookShopOnlineFragment_ViewBinding implements Unbinder {
    private EbookShopOnlineFragment target;

    public EbookShopOnlineFragment_ViewBinding(EbookShopOnlineFragment target, View source) {
        this.target = target;

        // Throws if the layout lacks this id or the view is not a RecyclerView.
        target.fmEbookshoponlineRv = Utils.findRequiredViewAsType(source, R.id.fm_ebookshoponline_rv, "field 'fmEbookshoponlineRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        EbookShopOnlineFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fmEbookshoponlineRv = null;
    }
}
