/*
 * Fills the view fields of a MyCommentAdapter row holder: four text views, an image view, a
 * relative layout and two linear layouts. Each is looked up by id under the row's root, and unbind
 * sets them back to null. The constructor runs once per binding, and unbind may run only once.
 */
package com.fenvoza.ebook.app.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ebook.app.R;

public class MyCommentAdapter$ItemHolder_ViewBinding implements Unbinder {
  private MyCommentAdapter.ItemHolder target;

  @UiThread
  public MyCommentAdapter$ItemHolder_ViewBinding(MyCommentAdapter.ItemHolder target,
      View source) {
    // The holder is kept so that unbind can clear this same holder's fields.
    this.target = target;

    // Each lookup fails with an error naming the quoted field if its id is absent or has another
    // type, so the row layout must contain all eight ids with these view types.
    target.itemMycommentDetailTitleTv = Utils.findRequiredViewAsType(source, R.id.item_mycomment_detail_title_tv, "field 'itemMycommentDetailTitleTv'", TextView.class);
    target.itemMycommentDetailTimeTv = Utils.findRequiredViewAsType(source, R.id.item_mycomment_detail_time_tv, "field 'itemMycommentDetailTimeTv'", TextView.class);
    target.itemMycommentDetailContentTv = Utils.findRequiredViewAsType(source, R.id.item_mycomment_detail_content_tv, "field 'itemMycommentDetailContentTv'", TextView.class);
    target.itemMycommentDetailCodetitleTv = Utils.findRequiredViewAsType(source, R.id.item_mycomment_detail_codetitle_tv, "field 'itemMycommentDetailCodetitleTv'", TextView.class);
    target.itemMycommentDetailResTypeIv = Utils.findRequiredViewAsType(source, R.id.item_mycomment_detail_resType_iv, "field 'itemMycommentDetailResTypeIv'", ImageView.class);
    target.itemMyCommentDetailCodeTtleRl = Utils.findRequiredViewAsType(source, R.id.item_mycomment_detail_codetitle_rl, "field 'itemMyCommentDetailCodeTtleRl'", RelativeLayout.class);
    target.itemMyCommentDetailLl = Utils.findRequiredViewAsType(source, R.id.item_mycomment_detail_ll, "field 'itemMyCommentDetailLl'", LinearLayout.class);
    target.itemMyCommentDetailParentLl = Utils.findRequiredViewAsType(source, R.id.item_mycomment_detail_parent_ll, "field 'itemMyCommentDetailParentLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyCommentAdapter.ItemHolder target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row's views.
    target.itemMycommentDetailTitleTv = null;
    target.itemMycommentDetailTimeTv = null;
    target.itemMycommentDetailContentTv = null;
    target.itemMycommentDetailCodetitleTv = null;
    target.itemMycommentDetailResTypeIv = null;
    target.itemMyCommentDetailCodeTtleRl = null;
    target.itemMyCommentDetailLl = null;
    target.itemMyCommentDetailParentLl = null;
  }
}
