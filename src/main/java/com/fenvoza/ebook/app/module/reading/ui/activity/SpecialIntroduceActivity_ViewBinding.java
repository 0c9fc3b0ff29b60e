/*
 * Connects SpecialIntroduceActivity's view fields to the views under a root, and sends clicks on
 * the back area to the activity's onClick. Each lookup is required and typed, so a missing id or a
 * view of another class fails at bind time with a message naming the field. unbind clears every
 * field and the listener, and a second call throws.
 */
package com.fenvoza.ebook.app.module.reading.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvoza.android.widget.MarqueeTextView;
import com.fenvoza.ebook.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SpecialIntroduceActivity_ViewBinding implements Unbinder {
  private SpecialIntroduceActivity target;

  /**
   * Kept only so unbind can remove the back view's click listener.
   */
  private View rlBackView;

  /**
   * Searches from the window's decor view, so the activity's layout must be set before this is
   * called.
   */
  public SpecialIntroduceActivity_ViewBinding(SpecialIntroduceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpecialIntroduceActivity_ViewBinding(final SpecialIntroduceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // Debounced, so repeated quick taps on back reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MarqueeTextView.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    // The view must be a CircleImageView, because the field has that type and the typed lookup
    // rejects any other class.
    target.itemAcSpecialintroHeadIv = Utils.findRequiredViewAsType(source, R.id.item_ac_specialintro_head_iv, "field 'itemAcSpecialintroHeadIv'", CircleImageView.class);
    target.acSpecialintroNameTv = Utils.findRequiredViewAsType(source, R.id.ac_specialintro_name_tv, "field 'acSpecialintroNameTv'", TextView.class);
    target.acSpecialintroIntroduceWv = Utils.findRequiredViewAsType(source, R.id.ac_specialintro_introduce_wv, "field 'acSpecialintroIntroduceWv'", WebView.class);
    target.headRightIv = Utils.findRequiredViewAsType(source, R.id.head_right_iv, "field 'headRightIv'", ImageView.class);
    target.acSpecialintroPositionTv = Utils.findRequiredViewAsType(source, R.id.ac_specialintro_position_tv, "field 'acSpecialintroPositionTv'", TextView.class);
  }

  /**
   * Nulls the activity's fields so its views can be released, then detaches the listener that
   * refers to the activity.
   */
  @Override
  public void unbind() {
    SpecialIntroduceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.rlSearch = null;
    target.itemAcSpecialintroHeadIv = null;
    target.acSpecialintroNameTv = null;
    target.acSpecialintroIntroduceWv = null;
    target.headRightIv = null;
    target.acSpecialintroPositionTv = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
