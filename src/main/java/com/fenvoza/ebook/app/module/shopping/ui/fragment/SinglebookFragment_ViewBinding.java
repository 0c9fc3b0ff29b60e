/*
 * Binds SinglebookFragment's one RecyclerView field by id and nulls it in unbind, which throws
 * IllegalStateException on a second call.
 */
package com.fenvoza.ebook.app.module.shopping.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ebook.app.R;

public class SinglebookFragment_ViewBinding implements Unbinder {
    private SinglebookFragment target;

    public SinglebookFragment_ViewBinding(SinglebookFragment target, View source) {
        this.target = target;

        // Throws if the layout has no such id or the view is not a RecyclerView.
        target.fmSinglebookRv = Utils.findRequiredViewAsType(source, R.id.fm_singlebook_rv, "field 'fmSinglebookRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SinglebookFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fmSinglebookRv = null;
    }
}
