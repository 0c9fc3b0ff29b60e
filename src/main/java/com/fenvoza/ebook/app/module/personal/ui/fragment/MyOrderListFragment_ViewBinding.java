/*
 * Fills six view fields of a MyOrderListFragment from its inflated layout and clears them again in
 * unbind. The constructor runs first. unbind may run only once after it.
 */
package com.fenvoza.ebook.app.module.personal.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.fenvoza.ebook.app.R;

public class MyOrderListFragment_ViewBinding implements Unbinder {
  /**
   * This is the fragment whose fields are filled. unbind nulls it, which also marks the binding as
   * used up.
   */
  private MyOrderListFragment target;

  public MyOrderListFragment_ViewBinding(MyOrderListFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing under source
    // or the view has another class, so the layout needs all six ids with matching types.
    target.acMyorderlistDataRv = Utils.findRequiredViewAsType(source, R.id.ac_myorderlist_data_rv, "field 'acMyorderlistDataRv'", RecyclerView.class);
    target.acMyorderlistDataPtr = Utils.findRequiredViewAsType(source, R.id.ac_myorderlist_data_ptr, "field 'acMyorderlistDataPtr'", PtrClassicFrameLayout.class);
    target.fmMyOrderNosourceLl = Utils.findRequiredViewAsType(source, R.id.fm_my_order_nosource_ll, "field 'fmMyOrderNosourceLl'", LinearLayout.class);
    target.nosourceIv = Utils.findRequiredViewAsType(source, R.id.nosource_iv, "field 'nosourceIv'", ImageView.class);
    target.nomsgTv = Utils.findRequiredViewAsType(source, R.id.nomsg_tv, "field 'nomsgTv'", TextView.class);
    target.buyTv = Utils.findRequiredViewAsType(source, R.id.buy_tv, "field 'buyTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MyOrderListFragment target = this.target;
    // A repeated unbind finds target already null and fails here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fragment's references are dropped; the views themselves are left untouched.
    target.acMyorderlistDataRv = null;
    target.acMyorderlistDataPtr = null;
    target.fmMyOrderNosourceLl = null;
    target.nosourceIv = null;
    target.nomsgTv = null;
    target.buyTv = null;
  }
}
