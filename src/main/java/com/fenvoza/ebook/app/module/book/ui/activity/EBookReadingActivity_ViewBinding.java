/*
 * Looks up the reading screen's views by resource id, stores each one in a field of an
 * EBookReadingActivity, and sends clicks from eleven of them to that activity's single
 * onViewClicked method. The constructor does all the binding in one pass. For every clickable view
 * it also keeps the view in a field here and attaches a debouncing listener. unbind() undoes
 * everything: it drops the activity reference, nulls every field it set on the activity, then
 * removes and forgets each stored listener. unbind() may run only once per instance, and a second
 * call throws.
 */
package com.fenvoza.ebook.app.module.book.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.fenvoza.android.widget.MarqueeTextView;
import com.fenvoza.android.widget.RollListenerWebView;
import com.fenvoza.ebook.app.R;

public class EBookReadingActivity_ViewBinding implements Unbinder {
	/**
	 * Non-null from construction until unbind; unbind treats null here as the sign that the
	 * bindings were already cleared.
	 */
	private EBookReadingActivity target;
	// Views holding click listeners, kept so unbind() can detach them
	private View backRlView;
	private View ebooksearchLlView;
	private View ebookmarksLlView;
	private View ebookshareLlView;
	private View ebookCatalogLlView;
	private View ebookSettingLlView;
	private View ebookNoteLlView;
	private View ebookWritenoteIvView;
	private View ebookProgressLlView;
	private View ebookReadingBackRlView;
	private View ebookReadingSearchRlView;

	/**
	 * Uses the window's decor view as the search root, so every id is looked up in the whole
	 * window hierarchy; the activity's content view must already be set, or the first required
	 * lookup throws.
	 */
	public EBookReadingActivity_ViewBinding(EBookReadingActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	/**
	 * Source may be any ancestor of the bound views. The quoted description strings only name the
	 * field and method, for use in the exception that a missing view or wrong widget type raises.
	 */
	public EBookReadingActivity_ViewBinding(EBookReadingActivity target, View source) {
		this.target = target;
		target.bookContentImg = Utils.findRequiredViewAsType(source, R.id.ebook_content_img, "field 'bookContentImg'", ImageView.class);
		// Clickable views take two steps: find as a plain View, then cast. The same reference is
		// stored typed on the activity and untyped in this object, which lets unbind clear the
		// listener after the activity field is gone.
		View view = Utils.findRequiredView(source, R.id.back_rl, "field 'backRl' and method 'onViewClicked'");
		RelativeLayout backRl = Utils.castView(view, R.id.back_rl, "field 'backRl'",RelativeLayout.class);
		target.backRl = backRl;
		this.backRlView = view;
		// The debouncing listener ignores a repeat click that arrives before the previous one has
		// been handled, so a fast double tap calls onViewClicked once. The anonymous class
		// captures the constructor's target parameter, not this.target, so it keeps the activity
		// reachable until unbind removes it.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// Every clickable view passes itself as p0 to the one shared handler, which is how
				// that handler can tell the sources apart.
				target.onViewClicked(p0);
			}
		});
		 // The local view variable is reused for each clickable lookup; the previous view is
		 // already saved in its own field, so overwriting it loses nothing.
		 view = Utils.findRequiredView(source, R.id.ebooksearch_ll, "field 'ebooksearchLl' and method 'onViewClicked'");
		LinearLayout ebooksearchLl = Utils.castView(view, R.id.ebooksearch_ll, "field 'ebooksearchLl'",LinearLayout.class);
		target.ebooksearchLl = ebooksearchLl;
		this.ebooksearchLlView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		 view = Utils.findRequiredView(source, R.id.ebookmarks_ll, "field 'ebookmarksLl' and method 'onViewClicked'");
		LinearLayout ebookmarksLl = Utils.castView(view, R.id.ebookmarks_ll, "field 'ebookmarksLl'",LinearLayout.class);
		target.ebookmarksLl = ebookmarksLl;
		this.ebookmarksLlView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		 view = Utils.findRequiredView(source, R.id.ebookshare_ll, "field 'ebookshareLl' and method 'onViewClicked'");
		LinearLayout ebookshareLl = Utils.castView(view, R.id.ebookshare_ll, "field 'ebookshareLl'",LinearLayout.class);
		target.ebookshareLl = ebookshareLl;
		this.ebookshareLlView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		 view = Utils.findRequiredView(source, R.id.ebook_catalog_ll, "field 'ebookCatalogLl' and method 'onViewClicked'");
		LinearLayout ebookCatalogLl = Utils.castView(view, R.id.ebook_catalog_ll, "field 'ebookCatalogLl'",LinearLayout.class);
		target.ebookCatalogLl = ebookCatalogLl;
		this.ebookCatalogLlView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		 view = Utils.findRequiredView(source, R.id.ebook_setting_ll, "field 'ebookSettingLl' and method 'onViewClicked'");
		LinearLayout ebookSettingLl = Utils.castView(view, R.id.ebook_setting_ll, "field 'ebookSettingLl'",LinearLayout.class);
		target.ebookSettingLl = ebookSettingLl;
		this.ebookSettingLlView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		 view = Utils.findRequiredView(source, R.id.ebook_note_ll, "field 'ebookNoteLl' and method 'onViewClicked'");
		LinearLayout ebookNoteLl = Utils.castView(view, R.id.ebook_note_ll, "field 'ebookNoteLl'",LinearLayout.class);
		target.ebookNoteLl = ebookNoteLl;
		this.ebookNoteLlView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// Views without a click handler are found and cast in one call and stored only on the
		// activity, because unbind has nothing to detach from them.
		target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
		target.topLine = Utils.findRequiredViewAsType(source, R.id.top_line, "field 'topLine'", TextView.class);
		target.ebookBottom = Utils.findRequiredViewAsType(source, R.id.ebook_bottom, "field 'ebookBottom'", LinearLayout.class);
		target.searchResultListRl = Utils.findRequiredViewAsType(source, R.id.search_result_list_rl, "field 'searchResultListRl'",RelativeLayout.class);
		target.ebookmarksIv = Utils.findRequiredViewAsType(source, R.id.ebookmarks_iv, "field 'ebookmarksIv'",ImageView.class);
		 view = Utils.findRequiredView(source, R.id.ebook_writenote_iv, "field 'ebookWritenoteIv' and method 'onViewClicked'");
		ImageView ebookWritenoteIv = Utils.castView(view, R.id.ebook_writenote_iv, "field 'ebookWritenoteIv'",ImageView.class);
		target.ebookWritenoteIv = ebookWritenoteIv;
		this.ebookWritenoteIvView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// Three separate ids are bound to three fields of the same RollListenerWebView type; all
		// three must exist in the layout for binding to succeed.
		target.bookContentWbPre = Utils.findRequiredViewAsType(source, R.id.ebook_content_wb_pre, "field 'bookContentWbPre'",RollListenerWebView.class);
		target.bookContentWb = Utils.findRequiredViewAsType(source, R.id.ebook_content_wb, "field 'bookContentWb'",RollListenerWebView.class);
		target.bookContentWbNext = Utils.findRequiredViewAsType(source, R.id.ebook_content_wb_next, "field 'bookContentWbNext'",RollListenerWebView.class);
		target.acReadtitleMt = Utils.findRequiredViewAsType(source, R.id.ac_readtitle_mt, "field 'acReadtitleMt'", MarqueeTextView.class);
		target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
		target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
		target.progressTv = Utils.findRequiredViewAsType(source, R.id.progress_tv, "field 'progressTv'", TextView.class);
		 view = Utils.findRequiredView(source, R.id.ebook_progress_ll, "field 'ebookProgressLl' and method 'onViewClicked'");
		LinearLayout ebookProgressLl = Utils.castView(view, R.id.ebook_progress_ll, "field 'ebookProgressLl'",LinearLayout.class);
		target.ebookProgressLl = ebookProgressLl;
		this.ebookProgressLlView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.noteTv = Utils.findRequiredViewAsType(source, R.id.note_tv, "field 'noteTv'", TextView.class);
		target.ebookAbolishwatermark = Utils.findRequiredViewAsType(source, R.id.ebook_abolishwatermark, "field 'ebookAbolishwatermark'",ImageView.class);
		 view = Utils.findRequiredView(source, R.id.ebook_reading_back_rl, "field 'ebookReadingBackRl' and method 'onViewClicked'");
		RelativeLayout ebookReadingBackRl = Utils.castView(view, R.id.ebook_reading_back_rl, "field 'ebookReadingBackRl'",RelativeLayout.class);
		target.ebookReadingBackRl = ebookReadingBackRl;
		this.ebookReadingBackRlView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// The EditText is bound only as a field; reading its text and reacting to it is left to
		// the activity.
		target.ebookReadingContentEt = Utils.findRequiredViewAsType(source, R.id.ebook_reading_content_et, "field 'ebookReadingContentEt'", EditText.class);
		 view = Utils.findRequiredView(source, R.id.ebook_reading_search_rl, "field 'ebookReadingSearchRl' and method 'onViewClicked'");
		// Cast to LinearLayout, so the view with this id in the layout must be a LinearLayout or a
		// subclass, whatever its name suggests, or castView throws.
		LinearLayout ebookReadingSearchRl = Utils.castView(view, R.id.ebook_reading_search_rl, "field 'ebookReadingSearchRl'",LinearLayout.class);
		target.ebookReadingSearchRl = ebookReadingSearchRl;
		this.ebookReadingSearchRlView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.ebookReadingTitleRl = Utils.findRequiredViewAsType(source, R.id.ebook_reading_title_rl, "field 'ebookReadingTitleRl'",RelativeLayout.class);
		target.ebookReadingSearchListRv = Utils.findRequiredViewAsType(source, R.id.ebook_reading_search_list_rv,"field 'ebookReadingSearchListRv'", RecyclerView.class);
		// Like the other non-clickable views, this one is found and cast in one step; the local
		// variable only holds it until the activity field is assigned.
		PtrClassicFrameLayout ebookReadingSearchListPtr = Utils.findRequiredViewAsType(source, R.id.ebook_reading_search_list_ptr, "field 'ebookReadingSearchListPtr'",PtrClassicFrameLayout.class);
		target.ebookReadingSearchListPtr = ebookReadingSearchListPtr;
	}

	@Override
	public void unbind() {
		// Copies the field to a local first so the activity can still be reached while this.target
		// is cleared.
		EBookReadingActivity target = this.target;
		// Guards against a second call, which would otherwise dereference the stored views,
		// already nulled below, and fail on the first setOnClickListener.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Cleared before the activity's fields, so even if a later step throws, another call is
		// still rejected as already cleared.
		this.target = null;
		// Nulls exactly the thirty fields the constructor assigned, leaving the activity without
		// references into a view hierarchy that may already be torn down; code that reads these
		// fields after unbind sees null.
		target.bookContentImg = null;
		target.backRl = null;
		target.ebooksearchLl = null;
		target.ebookmarksLl = null;
		target.ebookshareLl = null;
		target.ebookCatalogLl = null;
		target.ebookSettingLl = null;
		target.ebookNoteLl = null;
		target.bottomLayout = null;
		target.topLine = null;
		target.ebookBottom = null;
		target.searchResultListRl = null;
		target.ebookmarksIv = null;
		target.ebookWritenoteIv = null;
		target.bookContentWbPre = null;
		target.bookContentWb = null;
		target.bookContentWbNext = null;
		target.acReadtitleMt = null;
		target.textView4 = null;
		target.textView2 = null;
		target.progressTv = null;
		target.ebookProgressLl = null;
		target.noteTv = null;
		target.ebookAbolishwatermark = null;
		target.ebookReadingBackRl = null;
		target.ebookReadingContentEt = null;
		target.ebookReadingSearchRl = null;
		target.ebookReadingTitleRl = null;
		target.ebookReadingSearchListRv = null;
		target.ebookReadingSearchListPtr = null;
		// Each listener holds the activity, so setting it to null breaks the link from view to
		// activity. Dropping the stored view afterwards breaks the link from this object to the
		// view. The same two steps follow for all eleven clickable views.
		this.backRlView.setOnClickListener(null);
		this.backRlView = null;
		this.ebooksearchLlView.setOnClickListener(null);
		this.ebooksearchLlView = null;
		this.ebookmarksLlView.setOnClickListener(null);
		this.ebookmarksLlView = null;
		this.ebookshareLlView.setOnClickListener(null);
		this.ebookshareLlView = null;
		this.ebookCatalogLlView.setOnClickListener(null);
		this.ebookCatalogLlView = null;
		this.ebookSettingLlView.setOnClickListener(null);
		this.ebookSettingLlView = null;
		this.ebookNoteLlView.setOnClickListener(null);
		this.ebookNoteLlView = null;
		this.ebookWritenoteIvView.setOnClickListener(null);
		this.ebookWritenoteIvView = null;
		this.ebookProgressLlView.setOnClickListener(null);
		this.ebookProgressLlView = null;
		this.ebookReadingBackRlView.setOnClickListener(null);
		this.ebookReadingBackRlView = null;
		this.ebookReadingSearchRlView.setOnClickListener(null);
		this.ebookReadingSearchRlView = null;
	}
}
