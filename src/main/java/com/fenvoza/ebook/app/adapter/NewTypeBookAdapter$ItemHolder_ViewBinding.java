/*
 * Wires the three views of a NewTypeBookAdapter.ItemHolder row. The constructor looks each one up
 * by id in the row view and stores it in the holder. unbind later drops those references and can
 * run only once.
 */
package com.fenvoza.ebook.app.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ebook.app.R;

public class NewTypeBookAdapter$ItemHolder_ViewBinding implements Unbinder {
  private NewTypeBookAdapter.ItemHolder target;

  @UiThread
  public NewTypeBookAdapter$ItemHolder_ViewBinding(NewTypeBookAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the item_newtypebook
    // layout must contain all three ids.
    target.fgNewTypeBookIv = Utils.findRequiredViewAsType(source, R.id.fg_newTypeBook_iv, "field 'fgNewTypeBookIv'", ImageView.class);
    target.fgNewTypeBookTv = Utils.findRequiredViewAsType(source, R.id.fg_newTypeBook_tv, "field 'fgNewTypeBookTv'", TextView.class);
    target.llNewtypebook = Utils.findRequiredViewAsType(source, R.id.ll_newtypebook, "field 'llNewtypebook'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewTypeBookAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later call fail the check above instead of
    // clearing twice.
    this.target = null;

    target.fgNewTypeBookIv = null;
    target.fgNewTypeBookTv = null;
    target.llNewtypebook = null;
  }
}
