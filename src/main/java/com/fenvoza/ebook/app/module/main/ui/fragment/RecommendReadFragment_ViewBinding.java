/*
 * Binds RecommendReadFragment's single RecyclerView field from the inflated layout and later
 * clears it. The constructor throws if the id is missing under source or its view is not a
 * RecyclerView; unbind() nulls the field.
 */
package com.fenvoza.ebook.app.module.main.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ebook.app.R;

public class RecommendReadFragment_ViewBinding implements Unbinder {
  private RecommendReadFragment target;

  public RecommendReadFragment_ViewBinding(RecommendReadFragment target, View source) {
    this.target = target;

    target.fgRecommendBook = Utils.findRequiredViewAsType(source, R.id.fg_recommend_book, "field 'fgRecommendBook'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecommendReadFragment target = this.target;
    // target serves as a once-only flag, so a second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fgRecommendBook = null;
  }
}
