/*
 * Finds a feedback type row's name text view and check-mark image by id, stores them in the
 * ItemHolder, and unbind() clears both references once.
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

public class FeedBackTypeAdapter$ItemHolder_ViewBinding implements Unbinder {
  private FeedBackTypeAdapter.ItemHolder target;

  @UiThread
  public FeedBackTypeAdapter$ItemHolder_ViewBinding(FeedBackTypeAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // Throws, naming the quoted field, if the id is absent or the view has another class.
    target.itemFeedbackNameTv = Utils.findRequiredViewAsType(source, R.id.item_feedback_name_tv, "field 'itemFeedbackNameTv'", TextView.class);
    target.itemFeedbackNameCheckedIv = Utils.findRequiredViewAsType(source, R.id.item_feedback_name_checked_iv, "field 'itemFeedbackNameCheckedIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackTypeAdapter.ItemHolder target = this.target;
    // Calling unbind() twice throws here because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemFeedbackNameTv = null;
    target.itemFeedbackNameCheckedIv = null;
  }
}
