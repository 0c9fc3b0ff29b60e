/*
 * Butter Knife binding for NewsClassFragment: the constructor finds the RecyclerView by id in the
 * inflated view and stores it in the fragment, and unbind sets that field back to null.
 */
package com.fenvoza.ebook.app.module.main.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ebook.app.R;

public class NewsClassFragment_ViewBinding implements Unbinder {
    private NewsClassFragment target;

    public NewsClassFragment_ViewBinding(NewsClassFragment target, View source) {
        this.target = target;

        // This throws if the layout lacks this id or the view found there is not a RecyclerView.
        target.fgNewclassLv = Utils.findRequiredViewAsType(source, R.id.fg_newclass_lv, "field 'fgNewclassLv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        NewsClassFragment target = this.target;
        // target is nulled on the first unbind, so calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fgNewclassLv = null;
    }
}
