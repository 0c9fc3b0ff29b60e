/*
 * Connects SpecialIndexActivity's view fields and click handler to the views of a layout. The
 * constructor looks up each view by id under the given root, checks its type and stores it in the
 * matching field of the activity. Four of those views also get a click listener that forwards to
 * the activity's onClick. unbind reverses all of this, nulling every field and listener; it may
 * run only once, and afterwards the activity's view fields are null.
 */
package com.fenvoza.ebook.app.module.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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

public class SpecialIndexActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null here to detect a second call.
   */
  private SpecialIndexActivity target;

  /**
   * Kept so unbind can detach listeners from these four views after the activity's own fields have
   * already been nulled.
   */
  private View rlBackView;
  private View rlSearchView;
  private View acStandardAtlasFilterIvView;
  private View acSpecialindexIntrRlView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or the lookups fail.
   */
  @UiThread
  public SpecialIndexActivity_ViewBinding(SpecialIndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialIndexActivity_ViewBinding(final SpecialIndexActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field and method if the id is absent; the
    // string is used only as that message.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    // castView checks that the view found is a RelativeLayout and fails with a similar named error
    // if it is not.
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until the current one has been
    // dispatched, so a burst of taps reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call, for views that have
    // no click binding.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MarqueeTextView.class);
    target.headRightIv = Utils.findRequiredViewAsType(source, R.id.head_right_iv, "field 'headRightIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onClick'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.acStandardAtlasCatalogNameTv = Utils.findRequiredViewAsType(source, R.id.ac_standard_atlas_catalog_name_tv, "field 'acStandardAtlasCatalogNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ac_standard_atlas_filter_iv, "field 'acStandardAtlasFilterIv' and method 'onClick'");
    target.acStandardAtlasFilterIv = Utils.castView(view, R.id.ac_standard_atlas_filter_iv, "field 'acStandardAtlasFilterIv'", ImageView.class);
    acStandardAtlasFilterIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain View fields need no type check, so only the lookup is done.
    target.acSpecialindexView = Utils.findRequiredView(source, R.id.ac_specialindex_view, "field 'acSpecialindexView'");
    target.acSpecialindexIntrTitleTv = Utils.findRequiredViewAsType(source, R.id.ac_specialindex_intr_title_tv, "field 'acSpecialindexIntrTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ac_specialindex_intr_rl, "field 'acSpecialindexIntrRl' and method 'onClick'");
    target.acSpecialindexIntrRl = Utils.castView(view, R.id.ac_specialindex_intr_rl, "field 'acSpecialindexIntrRl'", RelativeLayout.class);
    acSpecialindexIntrRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.acSpecialindexCoverIv = Utils.findRequiredViewAsType(source, R.id.ac_specialindex_cover_iv, "field 'acSpecialindexCoverIv'", ImageView.class);
    target.acSpecialindexTitleTv = Utils.findRequiredViewAsType(source, R.id.ac_specialindex_title_tv, "field 'acSpecialindexTitleTv'", TextView.class);
    // The WebView bound here is the one whose touch listener is set in initViews.
    target.acSpecialindexIntWv = Utils.findRequiredViewAsType(source, R.id.ac_specialindex_intr_wv, "field 'acSpecialindexIntWv'", WebView.class);
    target.acSpecialindexIntTv = Utils.findRequiredViewAsType(source, R.id.ac_specialindex_intr_tv, "field 'acSpecialindexIntTv'", TextView.class);
    target.acSpecialindexNewbookView = Utils.findRequiredView(source, R.id.ac_specialindex_newbook_view, "field 'acSpecialindexNewbookView'");
    target.acSpecialindexNewbookTitleTv = Utils.findRequiredViewAsType(source, R.id.ac_specialindex_newbook_title_tv, "field 'acSpecialindexNewbookTitleTv'", TextView.class);
    target.acSpecialindexNewbookRl = Utils.findRequiredViewAsType(source, R.id.ac_specialindex_newbook_rl, "field 'acSpecialindexNewbookRl'", RelativeLayout.class);
    target.acSpecialindexNewbookRv = Utils.findRequiredViewAsType(source, R.id.ac_specialindex_newbook_rv, "field 'acSpecialindexNewbookRv'", RecyclerView.class);
    target.acSpecialindexOtherView = Utils.findRequiredView(source, R.id.ac_specialindex_other_view, "field 'acSpecialindexOtherView'");
    target.acSpecialindexOtherTitleTv = Utils.findRequiredViewAsType(source, R.id.ac_specialindex_other_title_tv, "field 'acSpecialindexOtherTitleTv'", TextView.class);
    target.acSpecialindexOtherRl = Utils.findRequiredViewAsType(source, R.id.ac_specialindex_other_rl, "field 'acSpecialindexOtherRl'", RelativeLayout.class);
    target.acSpecialindexOtherRv = Utils.findRequiredViewAsType(source, R.id.ac_specialindex_other_rv, "field 'acSpecialindexOtherRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialIndexActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a call that fails part way through still counts as unbound.
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.headRightIv = null;
    target.rlSearch = null;
    target.acStandardAtlasCatalogNameTv = null;
    target.acStandardAtlasFilterIv = null;
    target.acSpecialindexView = null;
    target.acSpecialindexIntrTitleTv = null;
    target.acSpecialindexIntrRl = null;
    target.acSpecialindexCoverIv = null;
    target.acSpecialindexTitleTv = null;
    target.acSpecialindexIntWv = null;
    target.acSpecialindexIntTv = null;
    target.acSpecialindexNewbookView = null;
    target.acSpecialindexNewbookTitleTv = null;
    target.acSpecialindexNewbookRl = null;
    target.acSpecialindexNewbookRv = null;
    target.acSpecialindexOtherView = null;
    target.acSpecialindexOtherTitleTv = null;
    target.acSpecialindexOtherRl = null;
    target.acSpecialindexOtherRv = null;

    // Listeners are removed through the saved references, since the matching activity fields were
    // nulled above.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    acStandardAtlasFilterIvView.setOnClickListener(null);
    acStandardAtlasFilterIvView = null;
    acSpecialindexIntrRlView.setOnClickListener(null);
    acSpecialindexIntrRlView = null;
  }
}
