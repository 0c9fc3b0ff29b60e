/*
 * Wires the three text views of a CommentAdapter row holder to the views with the matching ids in
 * a row, throwing if any is missing or of another type, and clears them on unbind.
 */
package com.fenvoza.ebook.app.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ebook.app.R;

public class CommentAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind so that a later call can tell the bindings are gone.
   */
  private CommentAdapter.ItemHolder target;

  @UiThread
  public CommentAdapter$ItemHolder_ViewBinding(CommentAdapter.ItemHolder target, View source) {
    this.target = target;

    target.itemCommentAdduserTv = Utils.findRequiredViewAsType(source, R.id.item_comment_adduser_tv, "field 'itemCommentAdduserTv'", TextView.class);
    target.itemCommentAddtimeTv = Utils.findRequiredViewAsType(source, R.id.item_comment_addtime_tv, "field 'itemCommentAddtimeTv'", TextView.class);
    target.itemCommentContentTv = Utils.findRequiredViewAsType(source, R.id.item_comment_content_tv, "field 'itemCommentContentTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentAdapter.ItemHolder target = this.target;
    // The target is nulled before the fields, so a repeated unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCommentAdduserTv = null;
    target.itemCommentAddtimeTv = null;
    target.itemCommentContentTv = null;
  }
}
