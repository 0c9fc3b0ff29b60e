/*
 * Connects a home comment row's cover image and three text views to the ItemHolder by id, and
 * unbind() releases them. The field ending in Wv is bound as a TextView, so the view with that id
 * must be a TextView or subclass.
 */
package com.fenvoza.ebook.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ebook.app.R;

public class HomeUserCommentAdapter$ItemHolder_ViewBinding implements Unbinder {
  private HomeUserCommentAdapter.ItemHolder target;

  @UiThread
  public HomeUserCommentAdapter$ItemHolder_ViewBinding(HomeUserCommentAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the class does not
    // match.
    target.itemUsercommentCoverIv = Utils.findRequiredViewAsType(source, R.id.item_usercomment_cover_iv, "field 'itemUsercommentCoverIv'", ImageView.class);
    target.fmUsercommentTbookcodeTv = Utils.findRequiredViewAsType(source, R.id.fm_usercomment_tbookcode_tv, "field 'fmUsercommentTbookcodeTv'", TextView.class);
    target.fmUsercommentBookintroWv = Utils.findRequiredViewAsType(source, R.id.fm_usercomment_bookintro_wv, "field 'fmUsercommentBookintroWv'", TextView.class);
    target.itemFmAdduserTv = Utils.findRequiredViewAsType(source, R.id.item_fm_adduser_tv, "field 'itemFmAdduserTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeUserCommentAdapter.ItemHolder target = this.target;
    // Guards against a second unbind(), which finds target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemUsercommentCoverIv = null;
    target.fmUsercommentTbookcodeTv = null;
    target.fmUsercommentBookintroWv = null;
    target.itemFmAdduserTv = null;
  }
}
