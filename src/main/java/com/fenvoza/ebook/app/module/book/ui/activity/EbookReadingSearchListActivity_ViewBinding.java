/*
 * Connects EbookReadingSearchListActivity to its layout. The constructor looks up each view by id,
 * stores it in the activity's fields, and routes clicks on the back and search views to
 * onViewClicked; unbind undoes all of that. The one-argument constructor searches the activity's
 * decor view, so it must run after the layout is set. A missing id or wrong view type makes a
 * required lookup fail, with the quoted text naming the field.
 */
package com.fenvoza.ebook.app.module.book.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.fenvoza.ebook.app.R;

public class EbookReadingSearchListActivity_ViewBinding implements Unbinder {
  private EbookReadingSearchListActivity target;

  /**
   * The clicked views are kept here so unbind can remove their listeners after the activity's
   * fields are nulled.
   */
  private View backRlView;

  private View searchRlView;

  public EbookReadingSearchListActivity_ViewBinding(EbookReadingSearchListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EbookReadingSearchListActivity_ViewBinding(final EbookReadingSearchListActivity target,
                                                    View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ebook_reading_back_rl, "field 'ebookReadingBackRl' and method 'onViewClicked'");
    target.ebookReadingBackRl = Utils.castView(view, R.id.ebook_reading_back_rl, "field 'ebookReadingBackRl'", RelativeLayout.class);
    backRlView = view;
    // The debouncing listener drops extra clicks that arrive before the next frame, so a quick
    // double tap on search does not rebuild the list twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ebookReadingContentEt = Utils.findRequiredViewAsType(source, R.id.ebook_reading_content_et, "field 'ebookReadingContentEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ebook_reading_search_rl, "field 'ebookReadingSearchRl' and method 'onViewClicked'");
    target.ebookReadingSearchRl = Utils.castView(view, R.id.ebook_reading_search_rl, "field 'ebookReadingSearchRl'", LinearLayout.class);
    searchRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ebookReadingTitleRl = Utils.findRequiredViewAsType(source, R.id.ebook_reading_title_rl, "field 'ebookReadingTitleRl'", RelativeLayout.class);
    target.ebookReadingSearchListRv = Utils.findRequiredViewAsType(source, R.id.ebook_reading_search_list_rv, "field 'ebookReadingSearchListRv'", RecyclerView.class);
    target.ebookReadingSearchListPtr = Utils.findRequiredViewAsType(source, R.id.ebook_reading_search_list_ptr, "field 'ebookReadingSearchListPtr'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    EbookReadingSearchListActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ebookReadingBackRl = null;
    target.ebookReadingContentEt = null;
    target.ebookReadingSearchRl = null;
    target.ebookReadingTitleRl = null;
    target.ebookReadingSearchListRv = null;
    target.ebookReadingSearchListPtr = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    backRlView.setOnClickListener(null);
    backRlView = null;
    searchRlView.setOnClickListener(null);
    searchRlView = null;
  }
}
