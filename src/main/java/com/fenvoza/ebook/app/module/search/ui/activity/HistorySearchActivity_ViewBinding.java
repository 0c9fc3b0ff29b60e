/*
 * Connects the view fields of HistorySearchActivity to views found under a root view. Clicks on
 * the back control, the clear icon, the advanced row and the search icon all go to the activity's
 * single onClick. The clickable views are also kept here so unbind can detach their listeners.
 * unbind clears everything once and throws if it is called again.
 */
package com.fenvoza.ebook.app.module.search.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvoza.android.widget.FlowLayout;
import com.fenvoza.ebook.app.R;

public class HistorySearchActivity_ViewBinding implements Unbinder {
  private HistorySearchActivity target;

  /**
   * These hold the four clickable views, so unbind can remove their listeners after the activity's
   * fields are nulled.
   */
  private View rlSearchBackView;

  private View historySearchClearIvView;

  private View historySearchAdvanceRlView;

  private View searchIvView;

  public HistorySearchActivity_ViewBinding(HistorySearchActivity target) {
    // The decor view is used as the root, so ids anywhere in the activity's layout resolve.
    this(target, target.getWindow().getDecorView());
  }

  public HistorySearchActivity_ViewBinding(final HistorySearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with this description in the message, when the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.rl_search_back, "field 'rlSearchBack' and method 'onClick'");
    target.rlSearchBack = Utils.castView(view, R.id.rl_search_back, "field 'rlSearchBack'", RelativeLayout.class);
    rlSearchBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one step, and no reference is kept here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.history_search_clear_iv, "field 'historySearchClearIv' and method 'onClick'");
    target.historySearchClearIv = Utils.castView(view, R.id.history_search_clear_iv, "field 'historySearchClearIv'", ImageView.class);
    historySearchClearIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The FlowLayout is bound by type here. The activity fills it with history chips at run time.
    target.acHistorySearchFl = Utils.findRequiredViewAsType(source, R.id.ac_history_search_fl, "field 'acHistorySearchFl'", FlowLayout.class);
    target.historySearchNextIv = Utils.findRequiredViewAsType(source, R.id.history_search_next_iv, "field 'historySearchNextIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.history_search_advance_rl, "field 'historySearchAdvanceRl' and method 'onClick'");
    target.historySearchAdvanceRl = Utils.castView(view, R.id.history_search_advance_rl, "field 'historySearchAdvanceRl'", RelativeLayout.class);
    historySearchAdvanceRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // All four clickable views share target.onClick, which tells them apart with a switch on view
    // id.
    view = Utils.findRequiredView(source, R.id.search_iv, "field 'searchIv' and method 'onClick'");
    target.searchIv = Utils.castView(view, R.id.search_iv, "field 'searchIv'", ImageView.class);
    searchIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is nulled before cleanup, so a second unbind hits the check and throws
    // IllegalStateException.
    HistorySearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlSearchBack = null;
    target.tvTitle = null;
    target.historySearchClearIv = null;
    target.acHistorySearchFl = null;
    target.historySearchNextIv = null;
    target.historySearchAdvanceRl = null;
    target.searchIv = null;

    // Detaching the listeners drops the views' references to the anonymous listeners, which
    // capture target.
    rlSearchBackView.setOnClickListener(null);
    rlSearchBackView = null;
    historySearchClearIvView.setOnClickListener(null);
    historySearchClearIvView = null;
    historySearchAdvanceRlView.setOnClickListener(null);
    historySearchAdvanceRlView = null;
    searchIvView.setOnClickListener(null);
    searchIvView = null;
  }
}
