/*
 * Binds the views of MyNoteDetailActivity by resource ID under a root view and stores them in the
 * activity's fields, failing at construction if any view is missing. The back view and the cover
 * container both forward debounced clicks to the activity's single onClick, which tells them apart
 * by view ID. unbind nulls every field, detaches both listeners and throws if it is called a
 * second time.
 */
package com.fenvoza.ebook.app.module.personal.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvoza.android.widget.MarqueeTextView;
import com.fenvoza.ebook.app.R;

public class MyNoteDetailActivity_ViewBinding implements Unbinder {
  private MyNoteDetailActivity target;

  private View rlBackView;

  /**
   * Kept next to rlBackView so unbind can detach the cover container's listener after the
   * activity's fields are cleared.
   */
  private View acMynotedetailCoverLlView;

  public MyNoteDetailActivity_ViewBinding(MyNoteDetailActivity target) {
    // The decor view is used as the search root, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  public MyNoteDetailActivity_ViewBinding(final MyNoteDetailActivity target, View source) {
    this.target = target;

    View view;
    target.acMynotedetailPageTv = Utils.findRequiredViewAsType(source, R.id.ac_mynotedetail_page_tv, "field 'acMynotedetailPageTv'", TextView.class);
    target.acMynotedetailDateTv = Utils.findRequiredViewAsType(source, R.id.ac_mynotedetail_date_tv, "field 'acMynotedetailDateTv'", TextView.class);
    target.acMynotedetailTitleTv = Utils.findRequiredViewAsType(source, R.id.ac_mynotedetail_title_tv, "field 'acMynotedetailTitleTv'", TextView.class);
    target.acMynotedetailCoverIv = Utils.findRequiredViewAsType(source, R.id.ac_mynotedetail_cover_iv, "field 'acMynotedetailCoverIv'", ImageView.class);
    target.acMynotedetailBooknameTv = Utils.findRequiredViewAsType(source, R.id.ac_mynotedetail_bookname_tv, "field 'acMynotedetailBooknameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MarqueeTextView.class);
    target.headRightIv = Utils.findRequiredViewAsType(source, R.id.head_right_iv, "field 'headRightIv'", ImageView.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    // The cover container is looked up as a plain view first so it can get the click listener,
    // then cast to LinearLayout for the field.
    view = Utils.findRequiredView(source, R.id.ac_mynotedetail_cover_ll, "field 'acMynotedetailCoverLl' and method 'onClick'");
    target.acMynotedetailCoverLl = Utils.castView(view, R.id.ac_mynotedetail_cover_ll, "field 'acMynotedetailCoverLl'", LinearLayout.class);
    acMynotedetailCoverLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyNoteDetailActivity target = this.target;
    // After a successful unbind target is null, so any later call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acMynotedetailPageTv = null;
    target.acMynotedetailDateTv = null;
    target.acMynotedetailTitleTv = null;
    target.acMynotedetailCoverIv = null;
    target.acMynotedetailBooknameTv = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.headRightIv = null;
    target.rlSearch = null;
    target.acMynotedetailCoverLl = null;

    // Both stored views lose their listeners, so neither anonymous listener keeps a reference to
    // the destroyed activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    acMynotedetailCoverLlView.setOnClickListener(null);
    acMynotedetailCoverLlView = null;
  }
}
