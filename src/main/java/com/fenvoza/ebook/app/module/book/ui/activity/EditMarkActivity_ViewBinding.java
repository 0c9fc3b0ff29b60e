/*
 * Connects EditMarkActivity to its layout. The constructor finds each view by id, stores it in the
 * activity's fields, and sends clicks on the back view and the save text view to onViewClicked.
 * unbind clears the fields and those click listeners. The one-argument constructor searches the
 * decor view, so the layout must already be set. Required lookups fail on a missing id or wrong
 * type, naming the field in the message.
 */
package com.fenvoza.ebook.app.module.book.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvoza.ebook.app.R;

public class EditMarkActivity_ViewBinding implements Unbinder {
  private EditMarkActivity target;

  private View addNoteBackRlView;

  /**
   * The save text view has no field in the activity, so this reference is the only handle unbind
   * has for removing its listener.
   */
  private View addnoteSaveTvView;

  public EditMarkActivity_ViewBinding(EditMarkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditMarkActivity_ViewBinding(final EditMarkActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.add_note_back_rl, "field 'addNoteBackRl' and method 'onViewClicked'");
    target.addNoteBackRl = Utils.castView(view, R.id.add_note_back_rl, "field 'addNoteBackRl'", RelativeLayout.class);
    addNoteBackRlView = view;
    // Debouncing drops extra clicks before the next frame, so a double tap on save does not send
    // two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The save and cancel image views are only stored in fields; no click handler is attached to
    // them here.
    target.addnoteSaveIv = Utils.findRequiredViewAsType(source, R.id.addnote_save_iv, "field 'addnoteSaveIv'", ImageView.class);
    target.addnoteCancelIv = Utils.findRequiredViewAsType(source, R.id.addnote_cancel_iv, "field 'addnoteCancelIv'", ImageView.class);
    target.addnotePageTv = Utils.findRequiredViewAsType(source, R.id.addnote_page_tv, "field 'addnotePageTv'", TextView.class);
    target.addnoteTitleTv = Utils.findRequiredViewAsType(source, R.id.addnote_title_tv, "field 'addnoteTitleTv'", TextView.class);
    target.addnoteContentEt = Utils.findRequiredViewAsType(source, R.id.addnote_content_et, "field 'addnoteContentEt'", EditText.class);
    target.addNoteMarkTitleTv = Utils.findRequiredViewAsType(source, R.id.add_note_mark_title_tv, "field 'addNoteMarkTitleTv'", TextView.class);
    // Only the click method is bound for this id, so the message names the method, not a field.
    view = Utils.findRequiredView(source, R.id.addnote_save_tv, "method 'onViewClicked'");
    addnoteSaveTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditMarkActivity target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addNoteBackRl = null;
    target.addnoteSaveIv = null;
    target.addnoteCancelIv = null;
    target.addnotePageTv = null;
    target.addnoteTitleTv = null;
    target.addnoteContentEt = null;
    target.addNoteMarkTitleTv = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    addNoteBackRlView.setOnClickListener(null);
    addNoteBackRlView = null;
    addnoteSaveTvView.setOnClickListener(null);
    addnoteSaveTvView = null;
  }
}
