/*
 * Connects the view fields of the recommended-reading ItemHolder to the views in one inflated row,
 * and later releases them. The constructor fills all seven fields by id from the row view. unbind
 * nulls the same seven fields so the holder no longer refers to them. ButterKnife.bind in the
 * ItemHolder constructor finds this class from the holder's binary name plus _ViewBinding.
 */
package com.fenvoza.ebook.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ebook.app.R;

public class EbookDetailRecReadingListAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which is how a second unbind call is detected.
   */
  private EbookDetailRecReadingListAdapter.ItemHolder target;

  @UiThread
  public EbookDetailRecReadingListAdapter$ItemHolder_ViewBinding(
      EbookDetailRecReadingListAdapter.ItemHolder target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class. ButterKnife
    // puts the quoted field text in the exception it throws when the id is absent or the view has
    // another type.
    target.itemRecommendSublibbookIv = Utils.findRequiredViewAsType(source, R.id.item_recommend_sublibbook_iv, "field 'itemRecommendSublibbookIv'", ImageView.class);
    target.itemRecommendIsabolishIv = Utils.findRequiredViewAsType(source, R.id.item_recommend_isabolish_iv, "field 'itemRecommendIsabolishIv'", ImageView.class);
    target.itemRecommendTitleTv = Utils.findRequiredViewAsType(source, R.id.item_recommend_title_tv, "field 'itemRecommendTitleTv'", TextView.class);
    target.itemRecommendPublishdateTv = Utils.findRequiredViewAsType(source, R.id.item_recommend_publishdate_tv, "field 'itemRecommendPublishdateTv'", TextView.class);
    target.itemRecommendSchemeTv = Utils.findRequiredViewAsType(source, R.id.item_recommend_scheme_tv, "field 'itemRecommendSchemeTv'", TextView.class);
    target.itemRecommendAbolishTv = Utils.findRequiredViewAsType(source, R.id.item_recommend_abolish_tv, "field 'itemRecommendAbolishTv'", TextView.class);
    target.ebookRecommendLl = Utils.findRequiredViewAsType(source, R.id.ebook_recommend_ll, "field 'ebookRecommendLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EbookDetailRecReadingListAdapter.ItemHolder target = this.target;
    // A second call finds target null and throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemRecommendSublibbookIv = null;
    target.itemRecommendIsabolishIv = null;
    target.itemRecommendTitleTv = null;
    target.itemRecommendPublishdateTv = null;
    target.itemRecommendSchemeTv = null;
    target.itemRecommendAbolishTv = null;
    target.ebookRecommendLl = null;
  }
}
