/*
 * Wires the eight views of one comment row into an EbookDetailCommentListAdapter.ItemHolder, and
 * later clears them. The views are the commenter's name, date and text, plus the reply block, its
 * fields and the divider. The constructor finds each view by id in the row's root view. unbind
 * nulls the fields and throws IllegalStateException if it is called a second time.
 */
package com.fenvoza.ebook.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ebook.app.R;

public class EbookDetailCommentListAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; the null check in unbind relies on this.
   */
  private EbookDetailCommentListAdapter.ItemHolder target;

  public EbookDetailCommentListAdapter$ItemHolder_ViewBinding(EbookDetailCommentListAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from the row layout or its
    // view has a different type.
    target.commentName = Utils.findRequiredViewAsType(source, R.id.comment_name, "field 'commentName'", TextView.class);
    target.commentDate = Utils.findRequiredViewAsType(source, R.id.comment_date, "field 'commentDate'", TextView.class);
    target.commentContent = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'commentContent'", TextView.class);
    target.commentReplyNameTv = Utils.findRequiredViewAsType(source, R.id.comment_reply_name_tv, "field 'commentReplyNameTv'", TextView.class);
    target.commentReplyDateTv = Utils.findRequiredViewAsType(source, R.id.comment_reply_date_tv, "field 'commentReplyDateTv'", TextView.class);
    target.commentReplyContentTv = Utils.findRequiredViewAsType(source, R.id.comment_reply_content_tv, "field 'commentReplyContentTv'", TextView.class);
    // The reply container is looked up as a LinearLayout, unlike the TextViews above, so the
    // layout must declare that type for this id.
    target.commentReplyLl = Utils.findRequiredViewAsType(source, R.id.comment_reply_ll, "field 'commentReplyLl'", LinearLayout.class);
    target.commentDividIv = Utils.findRequiredViewAsType(source, R.id.comment_divid_iv, "field 'commentDividIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    EbookDetailCommentListAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentName = null;
    target.commentDate = null;
    target.commentContent = null;
    target.commentReplyNameTv = null;
    target.commentReplyDateTv = null;
    target.commentReplyContentTv = null;
    target.commentReplyLl = null;
    target.commentDividIv = null;
  }
}
