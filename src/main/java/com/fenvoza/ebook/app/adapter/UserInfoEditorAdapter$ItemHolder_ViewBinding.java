/*
 * Looks up the item_userinfo_name_tv text view in the row view and assigns it to ItemHolder,
 * failing with a message naming the field if the view is absent. unbind() nulls that field and
 * forgets the holder.
 */
package com.fenvoza.ebook.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ebook.app.R;

public class UserInfoEditorAdapter$ItemHolder_ViewBinding implements Unbinder {
  private UserInfoEditorAdapter.ItemHolder target;

  public UserInfoEditorAdapter$ItemHolder_ViewBinding(UserInfoEditorAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.itemUserinfoNameTv = Utils.findRequiredViewAsType(source, R.id.item_userinfo_name_tv, "field 'itemUserinfoNameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    UserInfoEditorAdapter.ItemHolder target = this.target;
    // Because target is nulled on the first call, a second unbind() always throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemUserinfoNameTv = null;
  }
}
