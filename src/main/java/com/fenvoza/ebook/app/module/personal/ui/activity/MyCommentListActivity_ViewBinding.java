/*
 * Links MyCommentListActivity's view fields to the views with matching ids in its layout, and
 * sends back-button clicks to onViewClicked. The one-argument constructor looks up views in the
 * activity's decor view. unbind nulls each bound field, removes the click listener and clears the
 * target, so a second call throws.
 */
package com.fenvoza.ebook.app.module.personal.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class MyCommentListActivity_ViewBinding implements Unbinder {
  private MyCommentListActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on the back view.
   */
  private View rlBackView;

  @UiThread
  public MyCommentListActivity_ViewBinding(MyCommentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCommentListActivity_ViewBinding(final MyCommentListActivity target, View source) {
    this.target = target;

    View view;
    // A missing id fails at this point with a message naming the field and method, instead of
    // leaving a null field behind.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // A debouncing listener drops rapid repeated taps, so the activity is not asked to finish
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MarqueeTextView.class);
    target.headRightIv = Utils.findRequiredViewAsType(source, R.id.head_right_iv, "field 'headRightIv'", ImageView.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.acMycommentAllListRv = Utils.findRequiredViewAsType(source, R.id.ac_mycomment_all_list_rv, "field 'acMycommentAllListRv'", RecyclerView.class);
    target.acMycommentAllListPtr = Utils.findRequiredViewAsType(source, R.id.ac_mycomment_all_list_ptr, "field 'acMycommentAllListPtr'", PtrClassicFrameLayout.class);
    target.nosourceIv = Utils.findRequiredViewAsType(source, R.id.nosource_iv, "field 'nosourceIv'", ImageView.class);
    target.nomsgTv = Utils.findRequiredViewAsType(source, R.id.nomsg_tv, "field 'nomsgTv'", TextView.class);
    target.buyTv = Utils.findRequiredViewAsType(source, R.id.buy_tv, "field 'buyTv'", TextView.class);
    target.acMycommentAllListNosourceLl = Utils.findRequiredViewAsType(source, R.id.ac_mycomment_all_list_nosource_ll, "field 'acMycommentAllListNosourceLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCommentListActivity target = this.target;
    // Clearing target first makes unbind usable only once; any later call hits this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.headRightIv = null;
    target.rlSearch = null;
    target.acMycommentAllListRv = null;
    target.acMycommentAllListPtr = null;
    target.nosourceIv = null;
    target.nomsgTv = null;
    target.buyTv = null;
    target.acMycommentAllListNosourceLl = null;

    // Removing the listener drops the inner class's reference to the activity before the view
    // reference is released.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
