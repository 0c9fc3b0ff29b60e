/*
 * Binds PersonalBookStackActivity's view fields. The constructor looks up every required view by
 * id in the source view and assigns it to the matching field on the target. It also wires the
 * back, header, search and filter views to the target's onClick through debounced listeners.
 * unbind nulls those fields, removes the four listeners and can run only once per binding.
 */
package com.fenvoza.ebook.app.module.main.ui.activity;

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

import com.fenvoza.android.widget.MarqueeTextView;
import com.fenvoza.ebook.app.R;

public class PersonalBookStackActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already cleared.
   */
  private PersonalBookStackActivity target;

  /**
   * The four clickable views are kept here so unbind can remove their listeners after the target's
   * fields are nulled.
   */
  private View viewBookshelfBackRl;

  private View viewAcBookstackheadLl;

  private View viewBookshelfSearchRl;

  private View viewAcStandardAtlasFilterIv;

  @UiThread
  public PersonalBookStackActivity_ViewBinding(PersonalBookStackActivity target) {
    // The decor view is used as the default source, so lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalBookStackActivity_ViewBinding(final PersonalBookStackActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.bookshelf_back_rl, "field 'bookshelfBackRl' and method 'onClick'");
    target.bookshelfBackRl = Utils.castView(view, R.id.bookshelf_back_rl, "field 'bookshelfBackRl'", RelativeLayout.class);
    viewBookshelfBackRl = view;
    // Repeated taps that arrive before the previous click has been handled are dropped, so onClick
    // does not run twice for one gesture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType both finds and casts the view, and fails if the view is missing or of
    // another type.
    target.bookshelfTitleTv = Utils.findRequiredViewAsType(source, R.id.bookshelf_title_tv, "field 'bookshelfTitleTv'", MarqueeTextView.class);
    target.personlOrOrgTv = Utils.findRequiredViewAsType(source, R.id.personl_or_org_tv, "field 'personlOrOrgTv'", MarqueeTextView.class);
    view = Utils.findRequiredView(source, R.id.ac_bookstackhead_ll, "field 'acBookstackheadLl' and method 'onClick'");
    target.acBookstackheadLl = Utils.castView(view, R.id.ac_bookstackhead_ll, "field 'acBookstackheadLl'", LinearLayout.class);
    viewAcBookstackheadLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headRightIv = Utils.findRequiredViewAsType(source, R.id.head_right_iv, "field 'headRightIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bookshelf_search_rl, "field 'bookshelfSearchRl' and method 'onClick'");
    target.bookshelfSearchRl = Utils.castView(view, R.id.bookshelf_search_rl, "field 'bookshelfSearchRl'", RelativeLayout.class);
    viewBookshelfSearchRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.acStandardAtlasCatalogLeftTv = Utils.findRequiredViewAsType(source, R.id.ac_standard_atlas_catalog_left_tv, "field 'acStandardAtlasCatalogLeftTv'", TextView.class);
    target.acStandardAtlasCatalogNameTv = Utils.findRequiredViewAsType(source, R.id.ac_standard_atlas_catalog_name_tv, "field 'acStandardAtlasCatalogNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ac_standard_atlas_filter_iv, "field 'acStandardAtlasFilterIv' and method 'onClick'");
    target.acStandardAtlasFilterIv = Utils.castView(view, R.id.ac_standard_atlas_filter_iv, "field 'acStandardAtlasFilterIv'", ImageView.class);
    viewAcStandardAtlasFilterIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.acPersonalbookstackDownloadRv = Utils.findRequiredViewAsType(source, R.id.ac_personalbookstack_download_rv, "field 'acPersonalbookstackDownloadRv'", RecyclerView.class);
    target.acPersonalBookStatckLl = Utils.findRequiredViewAsType(source, R.id.ac_personal_book_statck_ll, "field 'acPersonalBookStatckLl'", LinearLayout.class);
    target.acPersonalBookStatckNosourceIv = Utils.findRequiredViewAsType(source, R.id.ac_personal_book_statck_nosource_iv, "field 'acPersonalBookStatckNosourceIv'", ImageView.class);
    target.acPersonalBookStatckNomsgTv = Utils.findRequiredViewAsType(source, R.id.ac_personal_book_statck_nomsg_tv, "field 'acPersonalBookStatckNomsgTv'", TextView.class);
    target.acPersonalBookStatckBuyTv = Utils.findRequiredViewAsType(source, R.id.ac_personal_book_statck_buy_tv, "field 'acPersonalBookStatckBuyTv'", TextView.class);
    target.personlOrOrgIv = Utils.findRequiredViewAsType(source, R.id.personl_or_org_iv, "field 'personlOrOrgIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalBookStackActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookshelfBackRl = null;
    target.bookshelfTitleTv = null;
    target.personlOrOrgTv = null;
    target.acBookstackheadLl = null;
    target.headRightIv = null;
    target.bookshelfSearchRl = null;
    target.acStandardAtlasCatalogLeftTv = null;
    target.acStandardAtlasCatalogNameTv = null;
    target.acStandardAtlasFilterIv = null;
    target.acPersonalbookstackDownloadRv = null;
    target.acPersonalBookStatckLl = null;
    target.acPersonalBookStatckNosourceIv = null;
    target.acPersonalBookStatckNomsgTv = null;
    target.acPersonalBookStatckBuyTv = null;
    target.personlOrOrgIv = null;

    // The saved view references are used here because the target's own fields were nulled just
    // above.
    viewBookshelfBackRl.setOnClickListener(null);
    viewBookshelfBackRl = null;
    viewAcBookstackheadLl.setOnClickListener(null);
    viewAcBookstackheadLl = null;
    viewBookshelfSearchRl.setOnClickListener(null);
    viewBookshelfSearchRl = null;
    viewAcStandardAtlasFilterIv.setOnClickListener(null);
    viewAcStandardAtlasFilterIv = null;
  }
}
