/*
 * Binds the views of MyNoteAllListActivity: each one is looked up by resource ID under a root
 * view, cast to its declared type and stored in the activity's package-visible field. Any missing
 * view makes the lookup fail during construction. Clicks on the back view are forwarded through a
 * debouncing listener to the activity's onClick, and unbind reverses every assignment.
 */
package com.fenvoza.ebook.app.module.personal.ui.activity;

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

public class MyNoteAllListActivity_ViewBinding implements Unbinder {
  private MyNoteAllListActivity target;

  private View rlBackView;

  /**
   * Searches the window's decor view, so the activity's content layout must already be set when
   * this constructor runs.
   */
  public MyNoteAllListActivity_ViewBinding(MyNoteAllListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyNoteAllListActivity_ViewBinding(final MyNoteAllListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    // The back view is kept here so unbind can remove its click listener after the activity field
    // has been cleared.
    rlBackView = view;
    // ButterKnife's debouncing listener filters rapid repeated taps, so finish is not triggered
    // twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MarqueeTextView.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.mynoteAllListRv = Utils.findRequiredViewAsType(source, R.id.mynote_all_list_rv, "field 'mynoteAllListRv'", RecyclerView.class);
    target.mynoteAllListPtr = Utils.findRequiredViewAsType(source, R.id.mynote_all_list_ptr, "field 'mynoteAllListPtr'", PtrClassicFrameLayout.class);
    target.headRightIv = Utils.findRequiredViewAsType(source, R.id.head_right_iv, "field 'headRightIv'", ImageView.class);
    target.nosourceIv = Utils.findRequiredViewAsType(source, R.id.nosource_iv, "field 'nosourceIv'", ImageView.class);
    target.nomsgTv = Utils.findRequiredViewAsType(source, R.id.nomsg_tv, "field 'nomsgTv'", TextView.class);
    target.buyTv = Utils.findRequiredViewAsType(source, R.id.buy_tv, "field 'buyTv'", TextView.class);
    target.mynoteAllListNosourceLl = Utils.findRequiredViewAsType(source, R.id.mynote_all_list_nosource_ll, "field 'mynoteAllListNosourceLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyNoteAllListActivity target = this.target;
    // Unbinding is one-shot: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.rlSearch = null;
    target.mynoteAllListRv = null;
    target.mynoteAllListPtr = null;
    target.headRightIv = null;
    target.nosourceIv = null;
    target.nomsgTv = null;
    target.buyTv = null;
    target.mynoteAllListNosourceLl = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
