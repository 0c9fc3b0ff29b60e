/*
 * Binds the five row views of a MyCommentListAdapter.ItemHolder to their layout ids and later
 * releases them. The constructor fills the holder's fields from the inflated row, and unbind()
 * empties them again.
 */
package com.fenvoza.ebook.app.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ebook.app.R;

public class MyCommentListAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It is set to null by unbind(), and that null is how a repeat call is
   * detected.
   */
  private MyCommentListAdapter.ItemHolder target;

  @UiThread
  public MyCommentListAdapter$ItemHolder_ViewBinding(MyCommentListAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception whose message includes the quoted field text if the id
    // is absent or the view is not the expected class.
    target.itemMycommentTitleTv = Utils.findRequiredViewAsType(source, R.id.item_mycomment_title_tv, "field 'itemMycommentTitleTv'", TextView.class);
    target.itemMycommentTimeTv = Utils.findRequiredViewAsType(source, R.id.item_mycomment_time_tv, "field 'itemMycommentTimeTv'", TextView.class);
    target.itemMycommentContentTv = Utils.findRequiredViewAsType(source, R.id.item_mycomment_content_tv, "field 'itemMycommentContentTv'", TextView.class);
    target.itemMycommentCodetitleTv = Utils.findRequiredViewAsType(source, R.id.item_mycomment_codetitle_tv, "field 'itemMycommentCodetitleTv'", TextView.class);
    target.itemMycommentResTypeIv = Utils.findRequiredViewAsType(source, R.id.item_mycomment_resType_iv, "field 'itemMycommentResTypeIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyCommentListAdapter.ItemHolder target = this.target;
    // A second call to unbind() throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the holder from keeping references to the row's views.
    target.itemMycommentTitleTv = null;
    target.itemMycommentTimeTv = null;
    target.itemMycommentContentTv = null;
    target.itemMycommentCodetitleTv = null;
    target.itemMycommentResTypeIv = null;
  }
}
