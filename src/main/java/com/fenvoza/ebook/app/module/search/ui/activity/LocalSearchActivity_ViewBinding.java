/*
 * Wires LocalSearchActivity's view fields to views found by id and sends clicks on rl_search_back
 * to the activity's onClick. unbind undoes that wiring: it clears the fields, then detaches the
 * listener. The constructor needs the layout to be in place already, and unbind may run only once.
 */
package com.fenvoza.ebook.app.module.search.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvoza.ebook.app.R;

public class LocalSearchActivity_ViewBinding implements Unbinder {
  private LocalSearchActivity target;

  /**
   * Keeps the clickable view apart from the target fields so unbind can still reach it and detach
   * its listener after those fields are nulled.
   */
  private View rlSearchBackView;

  @UiThread
  public LocalSearchActivity_ViewBinding(LocalSearchActivity target) {
    // Searches from the window's decor view, so any id in the content layout is found. Calling
    // this before setContentView makes the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocalSearchActivity_ViewBinding(final LocalSearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_search_back, "field 'rlSearchBack' and method 'onClick'");
    target.rlSearchBack = Utils.castView(view, R.id.rl_search_back, "field 'rlSearchBack'", RelativeLayout.class);
    rlSearchBackView = view;
    // The debouncing listener drops repeat clicks that arrive before the main thread re-enables
    // it, and then forwards the view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchIv = Utils.findRequiredViewAsType(source, R.id.search_iv, "field 'searchIv'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", EditText.class);
    target.acLocalSearchRv = Utils.findRequiredViewAsType(source, R.id.ac_local_search_rv, "field 'acLocalSearchRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LocalSearchActivity target = this.target;
    // Reading target and nulling it first makes a second unbind throw here instead of touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlSearchBack = null;
    target.searchIv = null;
    target.tvTitle = null;
    target.acLocalSearchRv = null;

    // The anonymous listener holds the final target parameter, so leaving it in place would keep
    // the activity reachable from the view.
    rlSearchBackView.setOnClickListener(null);
    rlSearchBackView = null;
  }
}
