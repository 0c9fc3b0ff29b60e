/*
 * Wires the views of the UserCommentListActivity layout into the activity's fields and routes taps
 * on the back area and the buy text to the activity's single onClick. unbind later clears every
 * field and both listeners. The one-argument constructor searches the window's decor view, so it
 * can only find views once the activity's content view has been set.
 */
package com.fenvoza.ebook.app.module.main.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.fenvoza.android.widget.MarqueeTextView;
import com.fenvoza.ebook.app.R;

public class UserCommentListActivity_ViewBinding implements Unbinder {
  private UserCommentListActivity target;

  /**
   * Kept only so unbind can detach the back-area click listener; the activity field holds the same
   * view object under its cast type.
   */
  private View rlBackView;

  private View buyTvView;

  public UserCommentListActivity_ViewBinding(UserCommentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserCommentListActivity_ViewBinding(UserCommentListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field and method if no view has
    // this id, so a layout without rl_back fails at bind time rather than on the first tap.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // A debouncing listener passes one click, then ignores further clicks until a re-enable posted
    // to the main thread runs, so a fast double tap reaches onClick once. Both bound views call
    // the same onClick, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MarqueeTextView.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.acUsercommentListRv = Utils.findRequiredViewAsType(source, R.id.ac_usercomment_list_rv, "field 'acUsercommentListRv'", RecyclerView.class);
    target.acUserCommentPtr = Utils.findRequiredViewAsType(source, R.id.ac_usercomment_list_ptr, "field 'acUserCommentPtr'", PtrClassicFrameLayout.class);
    target.headRightIv = Utils.findRequiredViewAsType(source, R.id.head_right_iv, "field 'headRightIv'", ImageView.class);
    target.nosourceIv = Utils.findRequiredViewAsType(source, R.id.nosource_iv, "field 'nosourceIv'", ImageView.class);
    target.nomsgTv = Utils.findRequiredViewAsType(source, R.id.nomsg_tv, "field 'nomsgTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buy_tv, "field 'buyTv' and method 'onClick'");
    target.buyTv = Utils.castView(view, R.id.buy_tv, "field 'buyTv'", TextView.class);
    buyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.acPopularreadingNoresLl = Utils.findRequiredViewAsType(source, R.id.ac_popularreading_nores_ll, "field 'acPopularreadingNoresLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UserCommentListActivity target = this.target;
    // target is nulled by the first call, so a second unbind throws instead of touching listener
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.rlSearch = null;
    target.acUsercommentListRv = null;
    target.acUserCommentPtr = null;
    target.headRightIv = null;
    target.nosourceIv = null;
    target.nomsgTv = null;
    target.buyTv = null;
    target.acPopularreadingNoresLl = null;

    // Detaching the listeners drops the anonymous classes' captured reference to the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    buyTvView.setOnClickListener(null);
    buyTvView = null;
  }
}
