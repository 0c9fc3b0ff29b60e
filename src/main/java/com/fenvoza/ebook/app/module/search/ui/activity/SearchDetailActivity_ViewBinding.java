/*
 * Binds SearchDetailActivity's view fields to views found by id and gives seven of them click
 * listeners. All seven listeners forward to the activity's single onClick, and unbind undoes both
 * steps. Every lookup is a required one, so construction assumes the layout is already in place.
 * unbind clears the activity fields first and the listeners second, and it may run only once. Each
 * view that gets a listener is also stored in a private field here, and that field is unbind's
 * only way to reach it.
 */
package com.fenvoza.ebook.app.module.search.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.fenvoza.ebook.app.R;

public class SearchDetailActivity_ViewBinding implements Unbinder {
  private SearchDetailActivity target;

  /**
   * These seven fields hold exactly the views that receive listeners below; unbind detaches a
   * listener from each one.
   */
  private View rlSearchBackView;

  private View acSearchDetailMoreLlView;

  private View acSearchDetailNumLlView;

  private View acSearchDetailNameLlView;

  private View searchPublishDateIvView;

  private View acSearchDetailDateLlView;

  private View acSearchDetailSelectLlView;

  @UiThread
  public SearchDetailActivity_ViewBinding(SearchDetailActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content layout
    // is reachable once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchDetailActivity_ViewBinding(final SearchDetailActivity target, View source) {
    this.target = target;

    View view;
    // A clickable view is found raw first, because the listener and the private field need the
    // plain View, and only then cast for the activity field. A missing id fails with the
    // description naming both the field and onClick.
    view = Utils.findRequiredView(source, R.id.rl_search_back, "field 'rlSearchBack' and method 'onClick'");
    target.rlSearchBack = Utils.castView(view, R.id.rl_search_back, "field 'rlSearchBack'", RelativeLayout.class);
    rlSearchBackView = view;
    // All seven listeners call the same target.onClick, so the activity must tell the sources
    // apart by the view passed in. Debouncing drops repeat clicks until the main thread re-enables
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that need only a field are looked up and cast in one step and get no listener.
    target.searchIv = Utils.findRequiredViewAsType(source, R.id.search_iv, "field 'searchIv'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", EditText.class);
    target.searchAll = Utils.findRequiredViewAsType(source, R.id.search_all, "field 'searchAll'", TextView.class);
    // The more, num, name, date and select rows below repeat the back-button pattern: find, cast,
    // remember and attach a forwarding listener.
    view = Utils.findRequiredView(source, R.id.ac_search_detail_more_ll, "field 'acSearchDetailMoreLl' and method 'onClick'");
    target.acSearchDetailMoreLl = Utils.castView(view, R.id.ac_search_detail_more_ll, "field 'acSearchDetailMoreLl'", LinearLayout.class);
    acSearchDetailMoreLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchNumTv = Utils.findRequiredViewAsType(source, R.id.search_num_tv, "field 'searchNumTv'", TextView.class);
    target.searchNumIv = Utils.findRequiredViewAsType(source, R.id.search_num_iv, "field 'searchNumIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ac_search_detail_num_ll, "field 'acSearchDetailNumLl' and method 'onClick'");
    target.acSearchDetailNumLl = Utils.castView(view, R.id.ac_search_detail_num_ll, "field 'acSearchDetailNumLl'", LinearLayout.class);
    acSearchDetailNumLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchNameTv = Utils.findRequiredViewAsType(source, R.id.search_name_tv, "field 'searchNameTv'", TextView.class);
    target.searchNameIv = Utils.findRequiredViewAsType(source, R.id.search_name_iv, "field 'searchNameIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ac_search_detail_name_ll, "field 'acSearchDetailNameLl' and method 'onClick'");
    target.acSearchDetailNameLl = Utils.castView(view, R.id.ac_search_detail_name_ll, "field 'acSearchDetailNameLl'", LinearLayout.class);
    acSearchDetailNameLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchPublishDateTv = Utils.findRequiredViewAsType(source, R.id.search_publish_date_tv, "field 'searchPublishDateTv'", TextView.class);
    // The sort icon is assigned only to a field and gets no listener, unlike searchPublishDateIv
    // just below.
    target.searchPublishDateSortIv = Utils.findRequiredViewAsType(source, R.id.search_publish_date_sort_iv, "field 'searchPublishDateSortIv'", ImageView.class);
    // This icon gets its own listener, separate from the one on the date row bound next, so it
    // reaches onClick as a different view.
    view = Utils.findRequiredView(source, R.id.search_publish_date_iv, "field 'searchPublishDateIv' and method 'onClick'");
    target.searchPublishDateIv = Utils.castView(view, R.id.search_publish_date_iv, "field 'searchPublishDateIv'", ImageView.class);
    searchPublishDateIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_search_detail_date_ll, "field 'acSearchDetailDateLl' and method 'onClick'");
    target.acSearchDetailDateLl = Utils.castView(view, R.id.ac_search_detail_date_ll, "field 'acSearchDetailDateLl'", LinearLayout.class);
    acSearchDetailDateLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchSelectedTv = Utils.findRequiredViewAsType(source, R.id.search_selected_tv, "field 'searchSelectedTv'", TextView.class);
    target.searchSelectedIv = Utils.findRequiredViewAsType(source, R.id.search_selected_iv, "field 'searchSelectedIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ac_search_detail_select_ll, "field 'acSearchDetailSelectLl' and method 'onClick'");
    target.acSearchDetailSelectLl = Utils.castView(view, R.id.ac_search_detail_select_ll, "field 'acSearchDetailSelectLl'", LinearLayout.class);
    acSearchDetailSelectLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, the views, including the PtrClassicFrameLayout and the RecyclerView, are only
    // assigned to fields and get no listeners.
    target.acSearchLl = Utils.findRequiredViewAsType(source, R.id.ac_search_ll, "field 'acSearchLl'", LinearLayout.class);
    target.acSearchDetailRv = Utils.findRequiredViewAsType(source, R.id.ac_search_detail_rv, "field 'acSearchDetailRv'", RecyclerView.class);
    target.acSearchDetailPtr = Utils.findRequiredViewAsType(source, R.id.ac_search_detail_ptr, "field 'acSearchDetailPtr'", PtrClassicFrameLayout.class);
    target.nosourceIv = Utils.findRequiredViewAsType(source, R.id.nosource_iv, "field 'nosourceIv'", ImageView.class);
    target.nomsgTv = Utils.findRequiredViewAsType(source, R.id.nomsg_tv, "field 'nomsgTv'", TextView.class);
    target.buyTv = Utils.findRequiredViewAsType(source, R.id.buy_tv, "field 'buyTv'", TextView.class);
    target.acSearchDetailNosourceLl = Utils.findRequiredViewAsType(source, R.id.ac_search_detail_nosource_ll, "field 'acSearchDetailNosourceLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchDetailActivity target = this.target;
    // Reading target and nulling it first makes a second unbind throw here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These 25 assignments match, one for one, the fields set in the constructor, so the activity
    // keeps no view references after unbind.
    target.rlSearchBack = null;
    target.searchIv = null;
    target.tvTitle = null;
    target.searchAll = null;
    target.acSearchDetailMoreLl = null;
    target.searchNumTv = null;
    target.searchNumIv = null;
    target.acSearchDetailNumLl = null;
    target.searchNameTv = null;
    target.searchNameIv = null;
    target.acSearchDetailNameLl = null;
    target.searchPublishDateTv = null;
    target.searchPublishDateSortIv = null;
    target.searchPublishDateIv = null;
    target.acSearchDetailDateLl = null;
    target.searchSelectedTv = null;
    target.searchSelectedIv = null;
    target.acSearchDetailSelectLl = null;
    target.acSearchLl = null;
    target.acSearchDetailRv = null;
    target.acSearchDetailPtr = null;
    target.nosourceIv = null;
    target.nomsgTv = null;
    target.buyTv = null;
    target.acSearchDetailNosourceLl = null;

    // Each listener captures the final target parameter, so leaving the listeners attached would
    // keep the activity reachable from its views.
    rlSearchBackView.setOnClickListener(null);
    rlSearchBackView = null;
    acSearchDetailMoreLlView.setOnClickListener(null);
    acSearchDetailMoreLlView = null;
    acSearchDetailNumLlView.setOnClickListener(null);
    acSearchDetailNumLlView = null;
    acSearchDetailNameLlView.setOnClickListener(null);
    acSearchDetailNameLlView = null;
    searchPublishDateIvView.setOnClickListener(null);
    searchPublishDateIvView = null;
    acSearchDetailDateLlView.setOnClickListener(null);
    acSearchDetailDateLlView = null;
    acSearchDetailSelectLlView.setOnClickListener(null);
    acSearchDetailSelectLlView = null;
  }
}
