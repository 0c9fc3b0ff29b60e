/*
 * Butter Knife binding for IndexSublibListFragment: the constructor looks up the RecyclerView by
 * id in the inflated view and stores it in the fragment's field, and unbind nulls that field
 * again.
 */
package com.fenvoza.ebook.app.module.main.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ebook.app.R;

public class IndexSublibListFragment_ViewBinding implements Unbinder {
    private IndexSublibListFragment target;

    public IndexSublibListFragment_ViewBinding(IndexSublibListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the layout has no view with this id or if that view is
        // not a RecyclerView.
        target.fmAltasListRv = Utils.findRequiredViewAsType(source, R.id.fm_altas_list_rv, "field 'fmAltasListRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        IndexSublibListFragment target = this.target;
        // The first unbind nulls target, so a second call throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fmAltasListRv = null;
    }
}
