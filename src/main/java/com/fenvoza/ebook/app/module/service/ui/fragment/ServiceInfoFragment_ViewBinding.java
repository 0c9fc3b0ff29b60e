/*
 * Finds six views in a root view by id and stores them in ServiceInfoFragment's package-level
 * fields. unbind sets each of these fields to null, and a second call throws.
 */
package com.fenvoza.ebook.app.module.service.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.fenvoza.ebook.app.R;

public class ServiceInfoFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind sets it to null, which marks the binding as already released.
   */
  private ServiceInfoFragment target;

  public ServiceInfoFragment_ViewBinding(ServiceInfoFragment target, View source) {
    this.target = target;

    // If the id is missing under source or the view has another type, this required lookup fails,
    // and the quoted text names the field in the error.
    target.fmSeviceInfoContentRv = Utils.findRequiredViewAsType(source, R.id.fm_service_info_content_rv, "field 'fmSeviceInfoContentRv'", RecyclerView.class);
    target.fmServiceInfoPtr = Utils.findRequiredViewAsType(source, R.id.fm_service_info_ptr, "field 'fmServiceInfoPtr'", PtrClassicFrameLayout.class);
    target.nosourceIv = Utils.findRequiredViewAsType(source, R.id.nosource_iv, "field 'nosourceIv'", ImageView.class);
    target.nomsgTv = Utils.findRequiredViewAsType(source, R.id.nomsg_tv, "field 'nomsgTv'", TextView.class);
    target.buyTv = Utils.findRequiredViewAsType(source, R.id.buy_tv, "field 'buyTv'", TextView.class);
    target.fmServiceInfoNosourceLl = Utils.findRequiredViewAsType(source, R.id.fm_service_info_nosource_ll, "field 'fmServiceInfoNosourceLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ServiceInfoFragment target = this.target;
    // Guards against double release, because the first unbind has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fmSeviceInfoContentRv = null;
    target.fmServiceInfoPtr = null;
    target.nosourceIv = null;
    target.nomsgTv = null;
    target.buyTv = null;
    target.fmServiceInfoNosourceLl = null;
  }
}
