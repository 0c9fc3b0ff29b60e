/*
 * Connects the cover image, caption text and container layout of a recommended-book row to
 * RecommendReadAdapter.ItemHolder. The constructor finds each view by id and stores it in the
 * holder. unbind sets the fields to null and throws if the bindings were already cleared.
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

public class RecommendReadAdapter$ItemHolder_ViewBinding implements Unbinder {
  private RecommendReadAdapter.ItemHolder target;

  @UiThread
  public RecommendReadAdapter$ItemHolder_ViewBinding(RecommendReadAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes this lookup throw an exception that names the
    // field.
    target.fgNewTypeBookIv = Utils.findRequiredViewAsType(source, R.id.fg_newTypeBook_iv, "field 'fgNewTypeBookIv'", ImageView.class);
    target.fgNewTypeBookTv = Utils.findRequiredViewAsType(source, R.id.fg_newTypeBook_tv, "field 'fgNewTypeBookTv'", TextView.class);
    target.llNewtypebook = Utils.findRequiredViewAsType(source, R.id.ll_newtypebook, "field 'llNewtypebook'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RecommendReadAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fgNewTypeBookIv = null;
    target.fgNewTypeBookTv = null;
    target.llNewtypebook = null;
  }
}
