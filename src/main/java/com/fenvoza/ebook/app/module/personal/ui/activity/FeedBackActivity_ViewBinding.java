/*
 * Connects FeedBackActivity's fields to its layout. The constructor looks up each required id in
 * the source view tree, casts it and writes it into the activity's field. It also gives the back
 * row, the type row and the commit button a debouncing listener that forwards to target.onClick.
 * Those three views are kept so unbind can remove their listeners. unbind nulls every bound field
 * on the activity and works once, throwing IllegalStateException on a second call. Because
 * findRequiredView fails when an id is missing, construction has to come after the activity's
 * layout is inflated.
 */
package com.fenvoza.ebook.app.module.personal.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvoza.android.widget.MarqueeTextView;
import com.fenvoza.ebook.app.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  /**
   * Kept only so unbind can detach the click listener; the same applies to the next two fields.
   */
  private View rlBackView;

  private View acFeedbackFeedbacktypeRlView;

  private View commitBtnView;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Searches the window's decor view, so ids anywhere in the activity's content are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // ButterKnife's DebouncingOnClickListener ignores repeat clicks posted in the same frame, so a
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MarqueeTextView.class);
    target.headRightIv = Utils.findRequiredViewAsType(source, R.id.head_right_iv, "field 'headRightIv'", ImageView.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ac_feedback_feedbacktype_rl, "field 'acFeedbackFeedbacktypeRl' and method 'onClick'");
    target.acFeedbackFeedbacktypeRl = Utils.castView(view, R.id.ac_feedback_feedbacktype_rl, "field 'acFeedbackFeedbacktypeRl'", RelativeLayout.class);
    acFeedbackFeedbacktypeRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.acFeedbackContentEt = Utils.findRequiredViewAsType(source, R.id.ac_feedback_content_et, "field 'acFeedbackContentEt'", EditText.class);
    target.acFeedbackNameEt = Utils.findRequiredViewAsType(source, R.id.ac_feedback_name_et, "field 'acFeedbackNameEt'", EditText.class);
    target.acFeedbackNumEt = Utils.findRequiredViewAsType(source, R.id.ac_feedback_num_et, "field 'acFeedbackNumEt'", EditText.class);
    target.acFeedbackEmailEt = Utils.findRequiredViewAsType(source, R.id.ac_feedback_email_et, "field 'acFeedbackEmailEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ac_feedback_commit_btn, "field 'commitBtn' and method 'onClick'");
    target.commitBtn = Utils.castView(view, R.id.ac_feedback_commit_btn, "field 'commitBtn'", Button.class);
    commitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.acFeedbackTypeNameTv = Utils.findRequiredViewAsType(source, R.id.ac_feedback_type_name_tv, "field 'acFeedbackTypeNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.headRightIv = null;
    target.rlSearch = null;
    target.acFeedbackFeedbacktypeRl = null;
    target.acFeedbackContentEt = null;
    target.acFeedbackNameEt = null;
    target.acFeedbackNumEt = null;
    target.acFeedbackEmailEt = null;
    target.commitBtn = null;
    target.acFeedbackTypeNameTv = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    acFeedbackFeedbacktypeRlView.setOnClickListener(null);
    acFeedbackFeedbacktypeRlView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
  }
}
