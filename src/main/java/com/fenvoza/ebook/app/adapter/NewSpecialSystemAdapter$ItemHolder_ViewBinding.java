/*
 * Binds the single cover image view of a specialty-list row holder by resource id, and sets it
 * back to null on unbind(). A missing id or a non-ImageView view throws during binding. A second
 * unbind() throws because the target has already been cleared.
 */
package com.fenvoza.ebook.app.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ebook.app.R;

public class NewSpecialSystemAdapter$ItemHolder_ViewBinding implements Unbinder {
  private NewSpecialSystemAdapter.ItemHolder target;

  public NewSpecialSystemAdapter$ItemHolder_ViewBinding(NewSpecialSystemAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.itemFmSpecialsystemIv = Utils.findRequiredViewAsType(source, R.id.item_fm_specialsystem_iv, "field 'itemFmSpecialsystemIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewSpecialSystemAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemFmSpecialsystemIv = null;
  }
}
