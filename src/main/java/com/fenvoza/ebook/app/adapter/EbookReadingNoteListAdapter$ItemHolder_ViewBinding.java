/*
 * Connects the three text fields of the note-list ItemHolder to views in one inflated row. The
 * constructor looks each view up by id. unbind nulls the same fields so the holder no longer
 * refers to the row. ButterKnife.bind in the ItemHolder constructor finds this class from the
 * holder's binary name.
 */
package com.fenvoza.ebook.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ebook.app.R;

public class EbookReadingNoteListAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. Null here marks the binding as released.
   */
  private EbookReadingNoteListAdapter.ItemHolder target;

  @UiThread
  public EbookReadingNoteListAdapter$ItemHolder_ViewBinding(
      EbookReadingNoteListAdapter.ItemHolder target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a TextView, with the quoted field text in the
    // message.
    target.notelistPageTv = Utils.findRequiredViewAsType(source, R.id.notelist_page_tv, "field 'notelistPageTv'", TextView.class);
    target.notelistTimeTv = Utils.findRequiredViewAsType(source, R.id.notelist_time_tv, "field 'notelistTimeTv'", TextView.class);
    target.notelistContentTv = Utils.findRequiredViewAsType(source, R.id.notelist_content_tv, "field 'notelistContentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EbookReadingNoteListAdapter.ItemHolder target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notelistPageTv = null;
    target.notelistTimeTv = null;
    target.notelistContentTv = null;
  }
}
