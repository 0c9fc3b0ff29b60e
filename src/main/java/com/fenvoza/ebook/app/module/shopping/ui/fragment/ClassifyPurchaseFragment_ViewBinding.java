/*
 * Connects ClassifyPurchaseFragment's view fields to views found by id in an inflated layout, and
 * later clears them. The constructor assigns all five fields from source. unbind sets them back to
 * null and drops its target, so it works once; a second call throws IllegalStateException.
 */
package com.fenvoza.ebook.app.module.shopping.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ebook.app.R;

public class ClassifyPurchaseFragment_ViewBinding implements Unbinder {
    private ClassifyPurchaseFragment target;

    public ClassifyPurchaseFragment_ViewBinding(ClassifyPurchaseFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, so the
        // layout must contain all five ids with matching view classes.
        target.fmClassifyPurchaseRv = Utils.findRequiredViewAsType(source, R.id.fm_classify_purchase_rv, "field 'fmClassifyPurchaseRv'", RecyclerView.class);
        target.nosourceIv = Utils.findRequiredViewAsType(source, R.id.nosource_iv, "field 'nosourceIv'", ImageView.class);
        target.nomsgTv = Utils.findRequiredViewAsType(source, R.id.nomsg_tv, "field 'nomsgTv'", TextView.class);
        target.buyTv = Utils.findRequiredViewAsType(source, R.id.buy_tv, "field 'buyTv'", TextView.class);
        target.fmClassifyPurchaseNosourceLl = Utils.findRequiredViewAsType(source, R.id.fm_classify_purchase_nosource_ll, "field 'fmClassifyPurchaseNosourceLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ClassifyPurchaseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fmClassifyPurchaseRv = null;
        target.nosourceIv = null;
        target.nomsgTv = null;
        target.buyTv = null;
        target.fmClassifyPurchaseNosourceLl = null;
    }
}
