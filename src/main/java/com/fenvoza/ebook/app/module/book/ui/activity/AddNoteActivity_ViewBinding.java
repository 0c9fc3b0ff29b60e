/*
 * Connects AddNoteActivity's annotated fields to the widgets in a given view tree and routes
 * clicks on the back, cancel and save controls to onViewClicked. The constructor looks up each
 * required id, casts the view to the field's type and assigns it. A missing id or a wrong type
 * fails at that point, with the quoted field name in the message. The three clickable views are
 * kept so unbind can remove their listeners, and unbind clears every field and can run only once.
 */
package com.fenvoza.ebook.app.module.book.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvoza.ebook.app.R;

public class AddNoteActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value afterwards marks the binding as released.
     */
    private AddNoteActivity target;

    /**
     * Kept only so unbind can detach the click listeners from these three views.
     */
    private View addNoteBackRlView;
    private View addnoteCancelIvView;
    private View addnoteSaveTvView;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content must already be
     * set or the required lookups fail.
     */
    public AddNoteActivity_ViewBinding(AddNoteActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddNoteActivity_ViewBinding(final AddNoteActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.add_note_back_rl, "field 'addNoteBackRl' and method 'onViewClicked'");
        target.addNoteBackRl = Utils.castView(view, R.id.add_note_back_rl, "field 'addNoteBackRl'", RelativeLayout.class);
        addNoteBackRlView = view;
        // DebouncingOnClickListener ignores further clicks on bound views until the current click
        // has been handled and the main thread has moved on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The save icon is bound as a plain field with no click handler; only the save text view
        // triggers saving.
        target.addnoteSaveIv = Utils.findRequiredViewAsType(source, R.id.addnote_save_iv, "field 'addnoteSaveIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.addnote_cancel_iv, "field 'addnoteCancelIv' and method 'onViewClicked'");
        target.addnoteCancelIv = Utils.castView(view, R.id.addnote_cancel_iv, "field 'addnoteCancelIv'", ImageView.class);
        addnoteCancelIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.addnotePageTv = Utils.findRequiredViewAsType(source, R.id.addnote_page_tv, "field 'addnotePageTv'", TextView.class);
        target.addnoteTitleTv = Utils.findRequiredViewAsType(source, R.id.addnote_title_tv, "field 'addnoteTitleTv'", TextView.class);
        target.addnoteContentEt = Utils.findRequiredViewAsType(source, R.id.addnote_content_et, "field 'addnoteContentEt'", EditText.class);
        target.addNoteMarkTitleTv = Utils.findRequiredViewAsType(source, R.id.add_note_mark_title_tv, "field 'addNoteMarkTitleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.addnote_save_tv, "field 'addnoteSaveTv' and method 'onViewClicked'");
        target.addnoteSaveTv = Utils.castView(view, R.id.addnote_save_tv, "field 'addnoteSaveTv'", TextView.class);
        addnoteSaveTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.addNoteTopRl = Utils.findRequiredViewAsType(source, R.id.add_note_top_rl, "field 'addNoteTopRl'", RelativeLayout.class);
        target.addNoteBottomLl = Utils.findRequiredViewAsType(source, R.id.add_note_bottom_ll, "field 'addNoteBottomLl'", LinearLayout.class);
        target.addnoteContentTitleRl = Utils.findRequiredViewAsType(source, R.id.addnote_content_title_rl, "field 'addnoteContentTitleRl'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        AddNoteActivity target = this.target;
        // A second unbind fails fast instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addNoteBackRl = null;
        target.addnoteSaveIv = null;
        target.addnoteCancelIv = null;
        target.addnotePageTv = null;
        target.addnoteTitleTv = null;
        target.addnoteContentEt = null;
        target.addNoteMarkTitleTv = null;
        target.addnoteSaveTv = null;
        target.addNoteTopRl = null;
        target.addNoteBottomLl = null;
        target.addnoteContentTitleRl = null;

        // Removing the listeners drops the references that the anonymous listener classes hold to
        // the activity.
        addNoteBackRlView.setOnClickListener(null);
        addNoteBackRlView = null;
        addnoteCancelIvView.setOnClickListener(null);
        addnoteCancelIvView = null;
        addnoteSaveTvView.setOnClickListener(null);
        addnoteSaveTvView = null;
    }
}
