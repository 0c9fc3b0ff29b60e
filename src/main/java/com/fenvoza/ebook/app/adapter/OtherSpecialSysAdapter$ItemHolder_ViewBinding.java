/*
 * Finds the single image view of an OtherSpecialSysAdapter.ItemHolder row by id and stores it in
 * the holder; unbind nulls it and throws if called again.
 */
package com.fenvoza.ebook.app.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ebook.app.R;

public class OtherSpecialSysAdapter$ItemHolder_ViewBinding implements Unbinder {
  private OtherSpecialSysAdapter.ItemHolder target;

  @UiThread
  public OtherSpecialSysAdapter$ItemHolder_ViewBinding(OtherSpecialSysAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout lacks this id or the view found is not an ImageView.
    target.itemAcOtherSpecialsysIv = Utils.findRequiredViewAsType(source, R.id.item_ac_otherspecialsys_iv, "field 'itemAcOtherSpecialsysIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    OtherSpecialSysAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemAcOtherSpecialsysIv = null;
  }
}
