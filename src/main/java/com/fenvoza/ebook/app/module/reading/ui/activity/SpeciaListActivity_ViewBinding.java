/*
 * Connects SpeciaListActivity's view fields to the views under a root, and sends clicks on the
 * back area and the retry text to the activity's onClick. Each lookup is required, so a missing id
 * or a view of the wrong class fails at bind time with a message naming the field. unbind reverses
 * the work: it clears the fields and removes both click listeners, and a second call throws.
 */
package com.fenvoza.ebook.app.module.reading.ui.activity;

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

public class SpeciaListActivity_ViewBinding implements Unbinder {
  private SpeciaListActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back view.
   */
  private View rlBackView;

  private View buyTvView;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set on the
   * activity when this runs.
   */
  public SpeciaListActivity_ViewBinding(SpeciaListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpeciaListActivity_ViewBinding(final SpeciaListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener ignores a click that arrives right after another one, so a quick
    // double tap on retry does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MarqueeTextView.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.acSpecialListRv = Utils.findRequiredViewAsType(source, R.id.ac_special_list_rv, "field 'acSpecialListRv'", RecyclerView.class);
    target.acSpecialListPtr = Utils.findRequiredViewAsType(source, R.id.ac_special_list_ptr, "field 'acSpecialListPtr'", PtrClassicFrameLayout.class);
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
    target.acSpecialListNosourceLl = Utils.findRequiredViewAsType(source, R.id.ac_special_list_nosource_ll, "field 'acSpecialListNosourceLl'", LinearLayout.class);
  }

  /**
   * After this the activity's view fields are null and the two views no longer hold listeners
   * pointing at the activity.
   */
  @Override
  public void unbind() {
    SpeciaListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.rlSearch = null;
    target.acSpecialListRv = null;
    target.acSpecialListPtr = null;
    target.headRightIv = null;
    target.nosourceIv = null;
    target.nomsgTv = null;
    target.buyTv = null;
    target.acSpecialListNosourceLl = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
    buyTvView.setOnClickListener(null);
    buyTvView = null;
  }
}
