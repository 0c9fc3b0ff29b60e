/*
 * Fills the nine view fields of UserCommentAdapter.ItemHolder by id from a comment row, and clears
 * them on unbind so the holder releases the views.
 */
package com.fenvoza.ebook.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ebook.app.R;

public class UserCommentAdapter$ItemHolder_ViewBinding implements Unbinder {
  private UserCommentAdapter.ItemHolder target;

  public UserCommentAdapter$ItemHolder_ViewBinding(UserCommentAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if its id is missing or has the wrong type; the quoted field
    // name appears in that error.
    target.itemAcUsercommentCoverIv = Utils.findRequiredViewAsType(source, R.id.item_ac_usercomment_cover_iv, "field 'itemAcUsercommentCoverIv'", ImageView.class);
    target.itemAcUsercommentBookcodeTv = Utils.findRequiredViewAsType(source, R.id.item_ac_usercomment_bookcode_tv, "field 'itemAcUsercommentBookcodeTv'", TextView.class);
    target.itemAcUsercommentBookintroTv = Utils.findRequiredViewAsType(source, R.id.item_ac_usercomment_bookintro_tv, "field 'itemAcUsercommentBookintroTv'", TextView.class);
    target.itemAcAdduserTv = Utils.findRequiredViewAsType(source, R.id.item_ac_adduser_tv, "field 'itemAcAdduserTv'", TextView.class);
    target.itemAcAdduserDateTv = Utils.findRequiredViewAsType(source, R.id.item_ac_adduser_date_tv, "field 'itemAcAdduserDateTv'", TextView.class);
    // findRequiredView is used here without a type check because the field is a plain View, not a
    // TextView or ImageView.
    target.acUsercommentLineView = Utils.findRequiredView(source, R.id.ac_usercomment_line_view, "field 'acUsercommentLineView'");
    target.itemAcUsercommentReplayUserTv = Utils.findRequiredViewAsType(source, R.id.item_ac_usercomment_replay_user_tv, "field 'itemAcUsercommentReplayUserTv'", TextView.class);
    target.itemAcUsercommentReplayDateTv = Utils.findRequiredViewAsType(source, R.id.item_ac_usercomment_replay_date_tv, "field 'itemAcUsercommentReplayDateTv'", TextView.class);
    target.itemAcUsercommentReplayContentTv = Utils.findRequiredViewAsType(source, R.id.item_ac_usercomment_replay_content_tv, "field 'itemAcUsercommentReplayContentTv'", TextView.class);
  }

  @Override
  public void unbind() {
    UserCommentAdapter.ItemHolder target = this.target;
    // Nulling target before clearing the fields makes a repeated unbind throw
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemAcUsercommentCoverIv = null;
    target.itemAcUsercommentBookcodeTv = null;
    target.itemAcUsercommentBookintroTv = null;
    target.itemAcAdduserTv = null;
    target.itemAcAdduserDateTv = null;
    target.acUsercommentLineView = null;
    target.itemAcUsercommentReplayUserTv = null;
    target.itemAcUsercommentReplayDateTv = null;
    target.itemAcUsercommentReplayContentTv = null;
  }
}
