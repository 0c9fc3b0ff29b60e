/*
 * Connects an ebook detail activity to the views in its layout and routes their clicks back to it.
 * The constructor looks up each view by resource id under a root view, casts it to the declared
 * type and stores it in a field of the activity. Seventeen of those views also get a debouncing
 * click listener that forwards to the activity's single onViewClicked handler, and the same View
 * is kept here too. unbind must run at most once: it clears the activity's view fields, then
 * removes every listener and drops the kept views, so the layout stops holding the activity
 * through those listeners.
 */
package com.fenvoza.ebook.app.module.book.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvoza.android.widget.MarqueeTextView;
import com.fenvoza.ebook.app.R;

public class EbookDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is how a second unbind call is
   * detected and rejected.
   */
  private EbookDetailActivity target;

  /**
   * Each field from here down keeps a clickable view only so unbind can remove its listener later;
   * there is one per view wired to onViewClicked, and no such field exists for views that are only
   * looked up.
   */
  private View rlBackView;
  private View rlSearchView;
  private View infoLlView;
  private View catalogLlView;
  private View commentLlView;
  private View collectTvView;
  private View onlinereadTvView;
  private View downloadTvView;
  private View expandCommentIvView;
  private View writeCommentLlView;
  private View expandInfoIvView;
  private View expandDirectoryIvView;
  private View expandArticleIvView;
  private View bookdetailCoverRlayoutView;
  private View bookdetailReplaceCodeTvView;
  private View acEbookdetailRepleaseinfoContentExpendIvView;
  private View bookdetailReplacedCodeTvView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window; the layout must already be set on the activity, otherwise the first required lookup
   * fails.
   */
  public EbookDetailActivity_ViewBinding(EbookDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binding happens entirely here, in one pass down the layout ids; any id absent from source, or
   * a view of the wrong class, makes the constructor throw before the remaining fields are set, so
   * the activity would be left partly bound.
   */
  public EbookDetailActivity_ViewBinding(final EbookDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the untyped view between the lookup and the cast,
    // and is then copied into the matching keep-for-unbind field.
    View view;
    // Throws when no view with this id exists under source; the description text goes into that
    // error message, and names both the field and the handler because this view feeds both.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    // Casting is a separate step so the same untyped view can be both assigned to the activity
    // field and registered for clicks; a view whose class does not match RelativeLayout makes this
    // throw.
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener ignores a click that comes while a previous click on any debounced
    // view is still being handled, so rapid double taps on one or on two of these views reach the
    // activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view itself is passed on, so one handler serves all seventeen clickable
        // views and has to tell them apart, for example by id.
        target.onViewClicked(p0);
      }
    });
    // Views that only need a field and no click handling are found and cast in a single call; it
    // throws just like the two-step form when the id is missing or the class differs.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MarqueeTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bookdetailCover = Utils.findRequiredViewAsType(source, R.id.bookdetail_cover, "field 'bookdetailCover'", ImageView.class);
    target.bookdetailCoverRl = Utils.findRequiredViewAsType(source, R.id.bookdetail_cover_rl, "field 'bookdetailCoverRl'", RelativeLayout.class);
    target.bookdetailTitleTv = Utils.findRequiredViewAsType(source, R.id.bookdetail_title_tv, "field 'bookdetailTitleTv'", TextView.class);
    target.bookdetailNumberTv = Utils.findRequiredViewAsType(source, R.id.bookdetail_number_tv, "field 'bookdetailNumberTv'", TextView.class);
    target.bookdetailPublistdateTv = Utils.findRequiredViewAsType(source, R.id.bookdetail_publistdate_tv, "field 'bookdetailPublistdateTv'", TextView.class);
    target.bookdetailOrganizerTv = Utils.findRequiredViewAsType(source, R.id.bookdetail_organizer_tv, "field 'bookdetailOrganizerTv'", TextView.class);
    target.bookdetailRestypeTv = Utils.findRequiredViewAsType(source, R.id.bookdetail_restype_tv, "field 'bookdetailRestypeTv'", TextView.class);
    target.bookdetailEffectdateTv = Utils.findRequiredViewAsType(source, R.id.bookdetail_effectdate_tv, "field 'bookdetailEffectdateTv'", TextView.class);
    target.bookdetailContentRl = Utils.findRequiredViewAsType(source, R.id.bookdetail_content_rl, "field 'bookdetailContentRl'", RelativeLayout.class);
    // Looked up without a cast, so any View class is accepted for this field; the same holds for
    // the other plain findRequiredView assignments below.
    target.infoLine = Utils.findRequiredView(source, R.id.info_line, "field 'infoLine'");
    view = Utils.findRequiredView(source, R.id.info_ll, "field 'infoLl' and method 'onViewClicked'");
    target.infoLl = Utils.castView(view, R.id.info_ll, "field 'infoLl'", LinearLayout.class);
    infoLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.catatlgLine = Utils.findRequiredView(source, R.id.catatlg_line, "field 'catatlgLine'");
    view = Utils.findRequiredView(source, R.id.catalog_ll, "field 'catalogLl' and method 'onViewClicked'");
    target.catalogLl = Utils.castView(view, R.id.catalog_ll, "field 'catalogLl'", LinearLayout.class);
    catalogLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commentLine = Utils.findRequiredView(source, R.id.comment_line, "field 'commentLine'");
    view = Utils.findRequiredView(source, R.id.comment_ll, "field 'commentLl' and method 'onViewClicked'");
    target.commentLl = Utils.castView(view, R.id.comment_ll, "field 'commentLl'", LinearLayout.class);
    commentLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bookdetailCatalogLl = Utils.findRequiredViewAsType(source, R.id.bookdetail_catalog_ll, "field 'bookdetailCatalogLl'", LinearLayout.class);
    target.commentLineV = Utils.findRequiredView(source, R.id.comment_line_v, "field 'commentLineV'");
    target.bookdetailCommentRl = Utils.findRequiredViewAsType(source, R.id.bookdetail_comment_rl, "field 'bookdetailCommentRl'", LinearLayout.class);
    // Two WebViews are bound here, and a third further down; they are only stored, and nothing in
    // this binding loads content into them.
    target.infoContentWb = Utils.findRequiredViewAsType(source, R.id.info_content_wb, "field 'infoContentWb'", WebView.class);
    target.centerContentRl = Utils.findRequiredViewAsType(source, R.id.center_content_rl, "field 'centerContentRl'", RelativeLayout.class);
    target.articleContentWb = Utils.findRequiredViewAsType(source, R.id.article_content_wb, "field 'articleContentWb'", WebView.class);
    view = Utils.findRequiredView(source, R.id.collect_tv, "field 'collectTv' and method 'onViewClicked'");
    target.collectTv = Utils.castView(view, R.id.collect_tv, "field 'collectTv'", TextView.class);
    collectTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.onlineread_tv, "field 'onlinereadTv' and method 'onViewClicked'");
    target.onlinereadTv = Utils.castView(view, R.id.onlineread_tv, "field 'onlinereadTv'", TextView.class);
    onlinereadTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.download_tv, "field 'downloadTv' and method 'onViewClicked'");
    target.downloadTv = Utils.castView(view, R.id.download_tv, "field 'downloadTv'", TextView.class);
    downloadTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bookdetailBottomLl = Utils.findRequiredViewAsType(source, R.id.bookdetail_bottom_ll, "field 'bookdetailBottomLl'", LinearLayout.class);
    target.bookdetailBottomLine = Utils.findRequiredView(source, R.id.bookdetail_bottom_line, "field 'bookdetailBottomLine'");
    // Each RecyclerView is bound as a bare view only; its adapter and layout manager are not set
    // by this binding and must be attached by the activity after binding, before items can show.
    target.acEbookdetailExpertRv = Utils.findRequiredViewAsType(source, R.id.ac_ebookdetail_expert_rv, "field 'acEbookdetailExpertRv'", RecyclerView.class);
    target.acEbookdetailDirectoryRv = Utils.findRequiredViewAsType(source, R.id.ac_ebookdetail_directory_rv, "field 'acEbookdetailDirectoryRv'", RecyclerView.class);
    target.acEbookdetailExpertTv = Utils.findRequiredViewAsType(source, R.id.ac_ebookdetail_expert_tv, "field 'acEbookdetailExpertTv'", TextView.class);
    target.acEbookdetailDirectoryTv = Utils.findRequiredViewAsType(source, R.id.ac_ebookdetail_directory_tv, "field 'acEbookdetailDirectoryTv'", TextView.class);
    target.acEbookdetailRecreadingRv = Utils.findRequiredViewAsType(source, R.id.ac_ebookdetail_recreading_rv, "field 'acEbookdetailRecreadingRv'", RecyclerView.class);
    target.acEbookdetailRecreadingTv = Utils.findRequiredViewAsType(source, R.id.ac_ebookdetail_recreading_tv, "field 'acEbookdetailRecreadingTv'", TextView.class);
    target.ebookdetailLayout = Utils.findRequiredViewAsType(source, R.id.ebookdetail_layout, "field 'ebookdetailLayout'", RelativeLayout.class);
    target.commentCountTv = Utils.findRequiredViewAsType(source, R.id.comment_count_tv, "field 'commentCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.expand_comment_iv, "field 'expandCommentIv' and method 'onViewClicked'");
    target.expandCommentIv = Utils.castView(view, R.id.expand_comment_iv, "field 'expandCommentIv'", ImageView.class);
    expandCommentIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.write_comment_ll, "field 'writeCommentLl' and method 'onViewClicked'");
    target.writeCommentLl = Utils.castView(view, R.id.write_comment_ll, "field 'writeCommentLl'", LinearLayout.class);
    writeCommentLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bookresTypeIv = Utils.findRequiredViewAsType(source, R.id.bookres_type_iv, "field 'bookresTypeIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.expand_info_iv, "field 'expandInfoIv' and method 'onViewClicked'");
    target.expandInfoIv = Utils.castView(view, R.id.expand_info_iv, "field 'expandInfoIv'", ImageView.class);
    expandInfoIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.expand_directory_iv, "field 'expandDirectoryIv' and method 'onViewClicked'");
    target.expandDirectoryIv = Utils.castView(view, R.id.expand_directory_iv, "field 'expandDirectoryIv'", ImageView.class);
    expandDirectoryIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.acEbookdetailCommentRv = Utils.findRequiredViewAsType(source, R.id.ac_ebookdetail_comment_rv, "field 'acEbookdetailCommentRv'", RecyclerView.class);
    target.bookdetailDirectoryRl = Utils.findRequiredViewAsType(source, R.id.bookdetail_directory_rl, "field 'bookdetailDirectoryRl'", RelativeLayout.class);
    target.acEbookdetailCommentTv = Utils.findRequiredViewAsType(source, R.id.ac_ebookdetail_comment_tv, "field 'acEbookdetailCommentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.expand_article_iv, "field 'expandArticleIv' and method 'onViewClicked'");
    target.expandArticleIv = Utils.castView(view, R.id.expand_article_iv, "field 'expandArticleIv'", ImageView.class);
    expandArticleIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomView = Utils.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
    target.headRightIv = Utils.findRequiredViewAsType(source, R.id.head_right_iv, "field 'headRightIv'", ImageView.class);
    // The field is cast to FrameLayout regardless of its name, so the layout must declare this id
    // as a FrameLayout or a subclass of it, or binding fails here.
    view = Utils.findRequiredView(source, R.id.bookdetail_cover_rlayout, "field 'bookdetailCoverRlayout' and method 'onViewClicked'");
    target.bookdetailCoverRlayout = Utils.castView(view, R.id.bookdetail_cover_rlayout, "field 'bookdetailCoverRlayout'", FrameLayout.class);
    bookdetailCoverRlayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bookdetailAbolishTv = Utils.findRequiredViewAsType(source, R.id.bookdetail_abolish_tv, "field 'bookdetailAbolishTv'", TextView.class);
    target.codePublishdateLl = Utils.findRequiredViewAsType(source, R.id.code_publishdate_ll, "field 'codePublishdateLl'", LinearLayout.class);
    // Cast to ImageView, so the element with this id in the layout must be an image view even
    // though other divider-like fields above accept any View.
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.acEbookdetailArticle = Utils.findRequiredViewAsType(source, R.id.ac_ebookdetail_article, "field 'acEbookdetailArticle'", LinearLayout.class);
    target.acEbookdetailExpert = Utils.findRequiredViewAsType(source, R.id.ac_ebookdetail_expert, "field 'acEbookdetailExpert'", LinearLayout.class);
    target.bookdetailContentLl = Utils.findRequiredViewAsType(source, R.id.bookdetail_content_ll, "field 'bookdetailContentLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bookdetail_replace_code_tv, "field 'bookdetailReplaceCodeTv' and method 'onViewClicked'");
    target.bookdetailReplaceCodeTv = Utils.castView(view, R.id.bookdetail_replace_code_tv, "field 'bookdetailReplaceCodeTv'", TextView.class);
    bookdetailReplaceCodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.acEbookdetailRepleaseinfo = Utils.findRequiredViewAsType(source, R.id.ac_ebookdetail_repleaseinfo, "field 'acEbookdetailRepleaseinfo'", LinearLayout.class);
    target.acEbookdetailRepleaseinfoContentWv = Utils.findRequiredViewAsType(source, R.id.ac_ebookdetail_repleaseinfo_content_wv, "field 'acEbookdetailRepleaseinfoContentWv'", WebView.class);
    // Last-but-one clickable view; like all others it is both stored on the activity and kept here
    // so its listener can be cleared.
    view = Utils.findRequiredView(source, R.id.ac_ebookdetail_repleaseinfo_content_expend_iv, "field 'acEbookdetailRepleaseinfoContentExpendIv' and method 'onViewClicked'");
    target.acEbookdetailRepleaseinfoContentExpendIv = Utils.castView(view, R.id.ac_ebookdetail_repleaseinfo_content_expend_iv, "field 'acEbookdetailRepleaseinfoContentExpendIv'", ImageView.class);
    acEbookdetailRepleaseinfoContentExpendIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bookdetail_replaced_code_tv, "field 'bookdetailReplacedCodeTv' and method 'onViewClicked'");
    target.bookdetailReplacedCodeTv = Utils.castView(view, R.id.bookdetail_replaced_code_tv, "field 'bookdetailReplacedCodeTv'", TextView.class);
    bookdetailReplacedCodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Tears down everything the constructor set up; calling it a second time throws rather than
   * doing nothing.
   */
  @Override
  public void unbind() {
    // The field is copied into a local before being cleared, so the nulling below still reaches
    // the activity after this binding has forgotten it.
    EbookDetailActivity target = this.target;
    // A null target means unbind already ran, because the next line is the only place it is
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other steps, so even if a later step throws, a repeated call is still
    // rejected rather than running partway again.
    this.target = null;

    // Every view field set in the constructor is nulled on the activity, so code in the activity
    // that touches a view after unbinding finds null instead of a view from the old layout.
    target.rlBack = null;
    target.tvTitle = null;
    target.rlSearch = null;
    target.bookdetailCover = null;
    target.bookdetailCoverRl = null;
    target.bookdetailTitleTv = null;
    target.bookdetailNumberTv = null;
    target.bookdetailPublistdateTv = null;
    target.bookdetailOrganizerTv = null;
    target.bookdetailRestypeTv = null;
    target.bookdetailEffectdateTv = null;
    target.bookdetailContentRl = null;
    target.infoLine = null;
    target.infoLl = null;
    target.catatlgLine = null;
    target.catalogLl = null;
    target.commentLine = null;
    target.commentLl = null;
    target.bookdetailCatalogLl = null;
    target.commentLineV = null;
    target.bookdetailCommentRl = null;
    target.infoContentWb = null;
    target.centerContentRl = null;
    target.articleContentWb = null;
    target.collectTv = null;
    target.onlinereadTv = null;
    target.downloadTv = null;
    target.bookdetailBottomLl = null;
    target.bookdetailBottomLine = null;
    target.acEbookdetailExpertRv = null;
    target.acEbookdetailDirectoryRv = null;
    target.acEbookdetailExpertTv = null;
    target.acEbookdetailDirectoryTv = null;
    target.acEbookdetailRecreadingRv = null;
    target.acEbookdetailRecreadingTv = null;
    target.ebookdetailLayout = null;
    target.commentCountTv = null;
    target.expandCommentIv = null;
    target.writeCommentLl = null;
    target.bookresTypeIv = null;
    target.expandInfoIv = null;
    target.expandDirectoryIv = null;
    target.acEbookdetailCommentRv = null;
    target.bookdetailDirectoryRl = null;
    target.acEbookdetailCommentTv = null;
    target.expandArticleIv = null;
    target.bottomView = null;
    target.headRightIv = null;
    target.bookdetailCoverRlayout = null;
    target.bookdetailAbolishTv = null;
    target.codePublishdateLl = null;
    target.line = null;
    target.textView = null;
    target.acEbookdetailArticle = null;
    target.acEbookdetailExpert = null;
    target.bookdetailContentLl = null;
    target.bookdetailReplaceCodeTv = null;
    target.acEbookdetailRepleaseinfo = null;
    target.acEbookdetailRepleaseinfoContentWv = null;
    target.acEbookdetailRepleaseinfoContentExpendIv = null;
    target.bookdetailReplacedCodeTv = null;

    // Each listener captures the activity, so removing it from the view stops the layout from
    // keeping the activity reachable; the kept view is then dropped too.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    infoLlView.setOnClickListener(null);
    infoLlView = null;
    catalogLlView.setOnClickListener(null);
    catalogLlView = null;
    commentLlView.setOnClickListener(null);
    commentLlView = null;
    collectTvView.setOnClickListener(null);
    collectTvView = null;
    onlinereadTvView.setOnClickListener(null);
    onlinereadTvView = null;
    downloadTvView.setOnClickListener(null);
    downloadTvView = null;
    expandCommentIvView.setOnClickListener(null);
    expandCommentIvView = null;
    writeCommentLlView.setOnClickListener(null);
    writeCommentLlView = null;
    expandInfoIvView.setOnClickListener(null);
    expandInfoIvView = null;
    expandDirectoryIvView.setOnClickListener(null);
    expandDirectoryIvView = null;
    expandArticleIvView.setOnClickListener(null);
    expandArticleIvView = null;
    bookdetailCoverRlayoutView.setOnClickListener(null);
    bookdetailCoverRlayoutView = null;
    bookdetailReplaceCodeTvView.setOnClickListener(null);
    bookdetailReplaceCodeTvView = null;
    acEbookdetailRepleaseinfoContentExpendIvView.setOnClickListener(null);
    acEbookdetailRepleaseinfoContentExpendIvView = null;
    // This pair must match the constructor's list of clickable views: a view wired there but
    // missed here would keep its listener and so keep a reference to the activity.
    bookdetailReplacedCodeTvView.setOnClickListener(null);
    bookdetailReplacedCodeTvView = null;
  }
}
