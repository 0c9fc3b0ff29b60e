/*
 * Binds the single title TextView of an expert-interpretation row into an
 * EbookDetailExpertListAdapter.ItemHolder. unbind nulls that field and throws
 * IllegalStateException if the binder was already cleared.
 */
package com.fenvoza.ebook.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ebook.app.R;

public class EbookDetailExpertListAdapter$ItemHolder_ViewBinding implements Unbinder {
  private EbookDetailExpertListAdapter.ItemHolder target;

  public EbookDetailExpertListAdapter$ItemHolder_ViewBinding(EbookDetailExpertListAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // Throws, naming the quoted field, if the row layout lacks this id or the view is not a
    // TextView.
    target.expertTvEbookdetail = Utils.findRequiredViewAsType(source, R.id.expert_tv_ebookdetail, "field 'expertTvEbookdetail'", TextView.class);
  }

  @Override
  public void unbind() {
    EbookDetailExpertListAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expertTvEbookdetail = null;
  }
}
