/*
 * Connects the view fields of AdvancedSearchActivity to views found under a root view, and sends
 * clicks on eight of them to the activity's single onClick. The constructor does all of the
 * lookup, casting and listener setup in one pass. The views that get a listener are also kept in
 * this object's own fields, so unbind can detach the listeners later. unbind works only once: it
 * clears the activity's view fields, removes every listener it added, and throws if it is called
 * again.
 */
package com.fenvoza.ebook.app.module.search.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvoza.ebook.app.R;

public class AdvancedSearchActivity_ViewBinding implements Unbinder {
  /**
   * Stays set from construction until unbind; a null value here means the bindings have been
   * cleared.
   */
  private AdvancedSearchActivity target;

  /**
   * These View fields hold the same objects as the activity's fields. They are kept here so unbind
   * can remove the click listeners after the activity's references are nulled.
   */
  private View rlSearchBackView;

  private View acSearchPublishdateStartTvView;

  private View acSearchPublishdateEndTvView;

  private View acSearchImplStartTvView;

  private View acSearchImplEndTvView;

  private View acSearchAbolishStartTvView;

  private View acSearchAbolishEndTvView;

  private View acSearchAdvTvView;

  public AdvancedSearchActivity_ViewBinding(AdvancedSearchActivity target) {
    // Uses the window's decor view as the search root, so any view anywhere in the activity's
    // layout can be found by id.
    this(target, target.getWindow().getDecorView());
  }

  public AdvancedSearchActivity_ViewBinding(final AdvancedSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the hierarchy, and the description string
    // goes into that error message. The string names both a field and a method because this view
    // receives both.
    view = Utils.findRequiredView(source, R.id.rl_search_back, "field 'rlSearchBack' and method 'onClick'");
    // castView checks that the found view is a RelativeLayout before it is assigned, so a layout
    // that uses another type for this id fails here instead of at first use.
    target.rlSearchBack = Utils.castView(view, R.id.rl_search_back, "field 'rlSearchBack'", RelativeLayout.class);
    rlSearchBackView = view;
    // Butter Knife's DebouncingOnClickListener drops clicks that arrive while an earlier click is
    // still pending, so a quick double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and casts in one step.
    // No reference is kept here because there is no listener to detach.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", EditText.class);
    target.acSearchNumEt = Utils.findRequiredViewAsType(source, R.id.ac_search_num_et, "field 'acSearchNumEt'", EditText.class);
    target.acSearchNameEt = Utils.findRequiredViewAsType(source, R.id.ac_search_name_et, "field 'acSearchNameEt'", EditText.class);
    target.acSearchIntroductionEt = Utils.findRequiredViewAsType(source, R.id.ac_search_introduction_et, "field 'acSearchIntroductionEt'", EditText.class);
    target.acSearchArticleEt = Utils.findRequiredViewAsType(source, R.id.ac_search_article_et, "field 'acSearchArticleEt'", EditText.class);
    target.acSearchContentEt = Utils.findRequiredViewAsType(source, R.id.ac_search_content_et, "field 'acSearchContentEt'", EditText.class);
    // The six date TextViews (publish, implementation and abolish, each with a start and an end)
    // all route to the same target.onClick. The activity must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.ac_search_publishdate_start_tv, "field 'acSearchPublishdateStartTv' and method 'onClick'");
    target.acSearchPublishdateStartTv = Utils.castView(view, R.id.ac_search_publishdate_start_tv, "field 'acSearchPublishdateStartTv'", TextView.class);
    acSearchPublishdateStartTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_search_publishdate_end_tv, "field 'acSearchPublishdateEndTv' and method 'onClick'");
    target.acSearchPublishdateEndTv = Utils.castView(view, R.id.ac_search_publishdate_end_tv, "field 'acSearchPublishdateEndTv'", TextView.class);
    acSearchPublishdateEndTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_search_impl_start_tv, "field 'acSearchImplStartTv' and method 'onClick'");
    target.acSearchImplStartTv = Utils.castView(view, R.id.ac_search_impl_start_tv, "field 'acSearchImplStartTv'", TextView.class);
    acSearchImplStartTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_search_impl_end_tv, "field 'acSearchImplEndTv' and method 'onClick'");
    target.acSearchImplEndTv = Utils.castView(view, R.id.ac_search_impl_end_tv, "field 'acSearchImplEndTv'", TextView.class);
    acSearchImplEndTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_search_abolish_start_tv, "field 'acSearchAbolishStartTv' and method 'onClick'");
    target.acSearchAbolishStartTv = Utils.castView(view, R.id.ac_search_abolish_start_tv, "field 'acSearchAbolishStartTv'", TextView.class);
    acSearchAbolishStartTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_search_abolish_end_tv, "field 'acSearchAbolishEndTv' and method 'onClick'");
    target.acSearchAbolishEndTv = Utils.castView(view, R.id.ac_search_abolish_end_tv, "field 'acSearchAbolishEndTv'", TextView.class);
    acSearchAbolishEndTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three checkboxes are only bound. Their checked state is left for the activity to read.
    target.acSearchNoImplCb = Utils.findRequiredViewAsType(source, R.id.ac_search_noImpl_cb, "field 'acSearchNoImplCb'", CheckBox.class);
    target.acSearchActiveCb = Utils.findRequiredViewAsType(source, R.id.ac_search_active_cb, "field 'acSearchActiveCb'", CheckBox.class);
    target.acSearchAbolishCb = Utils.findRequiredViewAsType(source, R.id.ac_search_abolish_cb, "field 'acSearchAbolishCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ac_search_adv_tv, "field 'acSearchAdvTv' and method 'onClick'");
    target.acSearchAdvTv = Utils.castView(view, R.id.ac_search_adv_tv, "field 'acSearchAdvTv'", TextView.class);
    acSearchAdvTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and then nulled before any cleanup, so a second call hits the
    // null check and throws IllegalStateException.
    AdvancedSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields means the activity no longer holds views after unbinding.
    target.rlSearchBack = null;
    target.tvTitle = null;
    target.acSearchNumEt = null;
    target.acSearchNameEt = null;
    target.acSearchIntroductionEt = null;
    target.acSearchArticleEt = null;
    target.acSearchContentEt = null;
    target.acSearchPublishdateStartTv = null;
    target.acSearchPublishdateEndTv = null;
    target.acSearchImplStartTv = null;
    target.acSearchImplEndTv = null;
    target.acSearchAbolishStartTv = null;
    target.acSearchAbolishEndTv = null;
    target.acSearchNoImplCb = null;
    target.acSearchActiveCb = null;
    target.acSearchAbolishCb = null;
    target.acSearchAdvTv = null;

    // The anonymous listeners capture target. Removing them means the views no longer keep the
    // activity reachable through those listeners.
    rlSearchBackView.setOnClickListener(null);
    rlSearchBackView = null;
    acSearchPublishdateStartTvView.setOnClickListener(null);
    acSearchPublishdateStartTvView = null;
    acSearchPublishdateEndTvView.setOnClickListener(null);
    acSearchPublishdateEndTvView = null;
    acSearchImplStartTvView.setOnClickListener(null);
    acSearchImplStartTvView = null;
    acSearchImplEndTvView.setOnClickListener(null);
    acSearchImplEndTvView = null;
    acSearchAbolishStartTvView.setOnClickListener(null);
    acSearchAbolishStartTvView = null;
    acSearchAbolishEndTvView.setOnClickListener(null);
    acSearchAbolishEndTvView = null;
    acSearchAdvTvView.setOnClickListener(null);
    acSearchAdvTvView = null;
  }
}
