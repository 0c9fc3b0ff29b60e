/*
 * Wires an IndexSublibBookListAdapter.ItemHolder to the views of its row. The constructor looks up
 * seven views by resource id inside the source view and stores each one in a field of the holder.
 * unbind later clears those same fields. Utils.findRequiredViewAsType fails when an id is absent
 * or the view has a different class, so the row layout must contain all seven ids with matching
 * types. A given binding can be unbound only once.
 */
package com.fenvoza.ebook.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ebook.app.R;

public class IndexSublibBookListAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, and that is how a second unbind call is
   * detected.
   */
  private IndexSublibBookListAdapter.ItemHolder target;

  public IndexSublibBookListAdapter$ItemHolder_ViewBinding(IndexSublibBookListAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // Each lookup passes a description of the target field, which appears in the error raised when
    // the view is missing or of the wrong class.
    target.itemPopularreadingSublibbookIv = Utils.findRequiredViewAsType(source, R.id.item_popularreading_sublibbook_iv, "field 'itemPopularreadingSublibbookIv'", ImageView.class);
    target.itemPopularreadingIsabolishIv = Utils.findRequiredViewAsType(source, R.id.item_popularreading_isabolish_iv, "field 'itemPopularreadingIsabolishIv'", ImageView.class);
    target.itemPopularreadingTitleTv = Utils.findRequiredViewAsType(source, R.id.item_popularreading_title_tv, "field 'itemPopularreadingTitleTv'", TextView.class);
    target.itemPopularreadingPublishdateTv = Utils.findRequiredViewAsType(source, R.id.item_popularreading_publishdate_tv, "field 'itemPopularreadingPublishdateTv'", TextView.class);
    target.itemPopularreadingSchemeTv = Utils.findRequiredViewAsType(source, R.id.item_popularreading_scheme_tv, "field 'itemPopularreadingSchemeTv'", TextView.class);
    target.itemPopularreadingAbolishTv = Utils.findRequiredViewAsType(source, R.id.item_popularreading_abolish_tv, "field 'itemPopularreadingAbolishTv'", TextView.class);
    target.llNewtypebook = Utils.findRequiredViewAsType(source, R.id.ll_newtypebook, "field 'llNewtypebook'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    IndexSublibBookListAdapter.ItemHolder target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the holder drop its references to the row's views.
    target.itemPopularreadingSublibbookIv = null;
    target.itemPopularreadingIsabolishIv = null;
    target.itemPopularreadingTitleTv = null;
    target.itemPopularreadingPublishdateTv = null;
    target.itemPopularreadingSchemeTv = null;
    target.itemPopularreadingAbolishTv = null;
    target.llNewtypebook = null;
  }
}
