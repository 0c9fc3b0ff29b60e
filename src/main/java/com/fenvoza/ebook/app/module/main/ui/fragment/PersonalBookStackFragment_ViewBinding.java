/*
 * Connects PersonalBookStackFragment's nine view fields to views in an inflated layout, and later
 * clears them. The constructor finds each view by resource id under source, casts it to the
 * expected widget type and writes it straight into the fragment's fields, so those fields cannot
 * be private. unbind() reverses this by nulling the same fields, and it can succeed only once per
 * binding object.
 */
package com.fenvoza.ebook.app.module.main.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;
import cn.finalteam.loadingviewfinal.RecyclerViewFinal;

import com.fenvoza.ebook.app.R;

public class PersonalBookStackFragment_ViewBinding implements Unbinder {
  private PersonalBookStackFragment target;

  /**
   * Each lookup is required. If an id is missing from source, or its view has another type, Utils
   * throws and names the field from the description string, so the layout and the field types must
   * stay in step.
   */
  public PersonalBookStackFragment_ViewBinding(PersonalBookStackFragment target, View source) {
    this.target = target;

    target.fmBookstackClassifysourNameTv = Utils.findRequiredViewAsType(source, R.id.fm_bookstack_classifysour_name_tv, "field 'fmBookstackClassifysourNameTv'", LinearLayout.class);
    target.fmBookstackClassifysourRv = Utils.findRequiredViewAsType(source, R.id.fm_bookstack_classifysour_rv, "field 'fmBookstackClassifysourRv'", RecyclerViewFinal.class);
    target.fmBookstackSinglesourTv = Utils.findRequiredViewAsType(source, R.id.fm_bookstack_singlesour_tv, "field 'fmBookstackSinglesourTv'", LinearLayout.class);
    target.fmBookstackSimplebookRv = Utils.findRequiredViewAsType(source, R.id.fm_bookstack_simplebook_rv, "field 'fmBookstackSimplebookRv'", RecyclerViewFinal.class);
    target.fmBookstackSimplebookPtr = Utils.findRequiredViewAsType(source, R.id.fm_bookstack_simplebook_ptr, "field 'fmBookstackSimplebookPtr'", PtrClassicFrameLayout.class);
    target.nosourceIv = Utils.findRequiredViewAsType(source, R.id.nosource_iv, "field 'nosourceIv'", ImageView.class);
    target.nomsgTv = Utils.findRequiredViewAsType(source, R.id.nomsg_tv, "field 'nomsgTv'", TextView.class);
    target.buyTv = Utils.findRequiredViewAsType(source, R.id.buy_tv, "field 'buyTv'", TextView.class);
    target.fmPersonalBookStatckLl = Utils.findRequiredViewAsType(source, R.id.fm_personal_book_statck_ll, "field 'fmPersonalBookStatckLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PersonalBookStackFragment target = this.target;
    // The stored target doubles as a used flag: a second unbind() finds it null and throws rather
    // than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the fragment from holding views of the layout it was bound
    // to.
    target.fmBookstackClassifysourNameTv = null;
    target.fmBookstackClassifysourRv = null;
    target.fmBookstackSinglesourTv = null;
    target.fmBookstackSimplebookRv = null;
    target.fmBookstackSimplebookPtr = null;
    target.nosourceIv = null;
    target.nomsgTv = null;
    target.buyTv = null;
    target.fmPersonalBookStatckLl = null;
  }
}
