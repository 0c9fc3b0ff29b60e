/*
 * Shows the details of the book whose id arrives as the "bookid" extra and sends the user's
 * actions to the presenter. initViews sets up four lists and three folded HTML sections,
 * subscribes to the event bus and asks for the details. The view callbacks showAllData and the
 * four list methods then fill the page. onViewClicked switches tabs, folds sections, opens related
 * pages and sends comment, favorite, read and download requests, whose replies return through the
 * other show* callbacks. Values saved by showAllData are reused for reading and downloading, and
 * stay null until it runs.
 */
package com.fenvoza.ebook.app.module.book.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fenvoza.android.widget.MarqueeTextView;
import com.fenvoza.ebook.app.Config;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.adapter.EbookDetailCommentListAdapter;
import com.fenvoza.ebook.app.adapter.EbookDetailDirectoryListAdapter;
import com.fenvoza.ebook.app.adapter.EbookDetailExpertListAdapter;
import com.fenvoza.ebook.app.adapter.EbookDetailRecReadingListAdapter;
import com.fenvoza.ebook.app.adapter.FavoritesTypeListAdapter;
import com.fenvoza.ebook.app.common.base.BaseActivity;
import com.fenvoza.ebook.app.common.utils.RxBus;
import com.fenvoza.ebook.app.common.utils.Util;
import com.fenvoza.ebook.app.common.widget.interf.EbookDetailExpertOnItemClickListener;
import com.fenvoza.ebook.app.common.widget.interf.OnItemClickListener;
import com.fenvoza.ebook.app.model.entity.EbookDetailBean;
import com.fenvoza.ebook.app.model.entity.Event;
import com.fenvoza.ebook.app.model.entity.FavoritesTypeListBean;
import com.fenvoza.ebook.app.module.book.presenter.EBookDetailContract;
import com.fenvoza.ebook.app.module.book.presenter.EbookDetailPresenter;
import com.fenvoza.ebook.app.module.download.DownloadUtil;
import com.fenvoza.ebook.app.module.favorites.ui.activity.AddFavoritesActivity;
import com.fenvoza.ebook.app.module.login.ui.activity.LoginActivity;
import com.fenvoza.ebook.app.module.reading.ui.activity.SpecialListDetailActivity;
import com.fenvoza.ebook.app.module.search.ui.activity.HistorySearchActivity;
import com.fenvoza.ebook.app.module.shopping.ui.activity.EbookOnlineShopActivity;
import com.fenvoza.framework.utility.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.Subscription;

/**
 * 电子图书详情：信息、目录、评论、专家解读、相关阅读，收藏、下载和阅读。打开时带 "bookid"。
 * Its views come from the checked-in EbookDetailActivity_ViewBinding.
 */
public class EbookDetailActivity extends BaseActivity implements EBookDetailContract.View,
        OnItemClickListener, EbookDetailExpertOnItemClickListener {

    /** Height in dp of a folded text section (information, article, release information). */
    private static final int FOLDED_WEB_HEIGHT = 120;

    RelativeLayout rlBack;
    MarqueeTextView tvTitle;
    RelativeLayout rlSearch;
    ImageView bookdetailCover;
    RelativeLayout bookdetailCoverRl;
    TextView bookdetailTitleTv;
    TextView bookdetailNumberTv;
    TextView bookdetailPublistdateTv;
    TextView bookdetailOrganizerTv;
    TextView bookdetailRestypeTv;
    TextView bookdetailEffectdateTv;
    RelativeLayout bookdetailContentRl;
    View infoLine;
    LinearLayout infoLl;
    View catatlgLine;
    LinearLayout catalogLl;
    View commentLine;
    LinearLayout commentLl;
    LinearLayout bookdetailCatalogLl;
    View commentLineV;
    LinearLayout bookdetailCommentRl;
    WebView infoContentWb;
    RelativeLayout centerContentRl;
    WebView articleContentWb;
    TextView collectTv;
    TextView onlinereadTv;
    TextView downloadTv;
    LinearLayout bookdetailBottomLl;
    View bookdetailBottomLine;
    RecyclerView acEbookdetailExpertRv;
    RecyclerView acEbookdetailDirectoryRv;
    TextView acEbookdetailExpertTv;
    TextView acEbookdetailDirectoryTv;
    RecyclerView acEbookdetailRecreadingRv;
    TextView acEbookdetailRecreadingTv;
    RelativeLayout ebookdetailLayout;
    TextView commentCountTv;
    ImageView expandCommentIv;
    LinearLayout writeCommentLl;
    ImageView bookresTypeIv;
    ImageView expandInfoIv;
    ImageView expandDirectoryIv;
    RecyclerView acEbookdetailCommentRv;
    RelativeLayout bookdetailDirectoryRl;
    TextView acEbookdetailCommentTv;
    ImageView expandArticleIv;
    View bottomView;
    ImageView headRightIv;
    FrameLayout bookdetailCoverRlayout;
    TextView bookdetailAbolishTv;
    LinearLayout codePublishdateLl;
    ImageView line;
    /**
     * Scroll anchor for the info tab.
     */
    TextView textView;
    LinearLayout acEbookdetailArticle;
    LinearLayout acEbookdetailExpert;
    LinearLayout bookdetailContentLl;
    TextView bookdetailReplaceCodeTv;
    LinearLayout acEbookdetailRepleaseinfo;
    WebView acEbookdetailRepleaseinfoContentWv;
    ImageView acEbookdetailRepleaseinfoContentExpendIv;
    TextView bookdetailReplacedCodeTv;

    EbookDetailPresenter ebookDetailPresenter;
    /**
     * Made in initViews. onDestroy unsubscribes it so that a later event does not start
     * getDetailData on a finished page.
     */
    Subscription loginSubscription;

    /**
     * Id of the shown book, taken from the "bookid" extra. It goes into the detail, read,
     * download, comment and favorite requests.
     */
    String bookID;
    /**
     * Stored "showName" copied here by checkUser or the download click just before a request. The
     * comment and favorite requests read it from here rather than from Config.
     */
    String username;
    /**
     * These values are copied in showAllData from the latest detail reply and passed on to the
     * reader and the downloader. Before the first reply they are null.
     */
    String title;
    String bookcode;
    String abolish;
    String publishdate;
    String implementationtime;
    String abolishdate;
    /**
     * Read-privilege text from the reply. Only the exact string "true" counts, in
     * showDownloadCheckResult.
     */
    String hasReadPriv;
    /**
     * Ids opened by tapping the replacing and replaced code lines.
     */
    String replaceid;
    String coveridcode;

    /**
     * The activity owns these four lists and the adapters hold the same instances. The show*Data
     * methods therefore clear and refill them instead of assigning new lists.
     */
    List<EbookDetailBean.BookdirectorylistBean> directoryList = new ArrayList<>();
    List<EbookDetailBean.BookcommentlistBean> commentList = new ArrayList<>();
    List<EbookDetailBean.ExpertinterplistBean> expertList = new ArrayList<>();
    List<EbookDetailBean.RecommendreadlistBean> recReadingList = new ArrayList<>();
    /**
     * Only the expert and related adapters are kept, because they are refreshed with
     * notifyDataSetChanged. The directory and comment adapters are rebuilt each time, since their
     * show-all flag is fixed when they are built.
     */
    EbookDetailExpertListAdapter expertListAdapter;
    EbookDetailRecReadingListAdapter recReadingListAdapter;
    /**
     * Both start false and are flipped by the expand icons. A reload keeps the current choice
     * because the rebuilt adapters receive the flag again.
     */
    boolean isShowAllDirectory;
    boolean isShowAllComment;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_ebook_detail;
    }

    @Override
    protected void initViews() {
        tvTitle.setText(getResources().getString(R.string.ebookdetail_title));
        bookID = getIntent().getStringExtra("bookid");
        ebookDetailPresenter = new EbookDetailPresenter();
        // Attached before getDetailData runs, so the replies have a view to call back.
        ebookDetailPresenter.attachView(this);

        initRv(acEbookdetailDirectoryRv);
        initRv(acEbookdetailCommentRv);
        initRv(acEbookdetailExpertRv);
        initRv(acEbookdetailRecreadingRv);
        expertListAdapter = new EbookDetailExpertListAdapter(this, expertList);
        expertListAdapter.setExpertOnItemClickListener(this);
        acEbookdetailExpertRv.setAdapter(expertListAdapter);
        recReadingListAdapter = new EbookDetailRecReadingListAdapter(recReadingList, this);
        recReadingListAdapter.setOnItemClickListener(this);
        acEbookdetailRecreadingRv.setAdapter(recReadingListAdapter);
        // Both flags are still false here, so these lists start with show-all off.
        acEbookdetailDirectoryRv.setAdapter(new EbookDetailDirectoryListAdapter(this, directoryList, isShowAllDirectory));
        acEbookdetailCommentRv.setAdapter(new EbookDetailCommentListAdapter(this, commentList, isShowAllComment));
        // All three text sections start folded. toggleFolded depends on this, since it treats any
        // height other than WRAP_CONTENT as folded.
        setFolded(infoContentWb, expandInfoIv, true);
        setFolded(articleContentWb, expandArticleIv, true);
        setFolded(acEbookdetailRepleaseinfoContentWv, acEbookdetailRepleaseinfoContentExpendIv, true);
        // Marks the first tab without scrolling, as no section is given.
        selectTab(0, null);

        // 登录后重新加载，阅读权限随用户而变
        loginSubscription = RxBus.getInstance().toObserverable(Event.class).subscribe(new Subscriber<Event>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Event event) {
                // Only events with code 2 reload the page; any other code is ignored. Each reload
                // opens a new waiting dialog and refills every section.
                if (event.getEventCode() == 2) {
                    getDetailData();
                }
            }
        });
        // First load. Later reloads come from the bus and from showAddCommentResultToast.
        getDetailData();
    }

    /**
     * Sets a vertical LinearLayoutManager and turns off nested scrolling for a list placed inside
     * the scrolling page.
     */
    private void initRv(RecyclerView rv) {
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setNestedScrollingEnabled(false);
    }

    /**
     * Builds the detail request from the stored "showName" and "BID" values plus bookID, and hands
     * it to the presenter as a JSON string. The reply fills the page through showAllData and the
     * list callbacks.
     */
    public void getDetailData() {
        showWaitingDialog(getResources().getString(R.string.dialog_text));
        JSONObject json = new JSONObject();
        try {
            json.put("showname", Config.getValue(this, "showName"));
            json.put("bID", Config.getValue(this, "BID"));
            json.put("bookID", bookID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ebookDetailPresenter.getEbookDetail(json.toString());
    }

    @Override
    public void showAllData(int commentTotal, String title, String bookcode, String bookresource, String bookcoverpath,
                            String abolish, String organization, String aandatoryprovision, String abstractch,
                            String publishdate, String implementationtime, String abolishdate, String hasreadpriv,
                            String releaseinfo, String replaceid, String replacecode, String coverreplaced,
                            String coveridcode, boolean existpdf) {
        // Closes the waiting dialog opened by getDetailData before filling the header.
        dismissWaitingDialog();
        this.title = title;
        this.bookcode = bookcode;
        this.abolish = abolish;
        this.publishdate = publishdate;
        this.implementationtime = implementationtime;
        this.abolishdate = abolishdate;
        this.hasReadPriv = hasreadpriv;
        this.replaceid = replaceid;
        this.coveridcode = coveridcode;

        // The placeholder shows while the cover loads, and book_default replaces it on failure.
        // DiskCacheStrategy.RESULT keeps the cropped image on disk.
        Glide.with(this).load(bookcoverpath).centerCrop().diskCacheStrategy(DiskCacheStrategy.RESULT).crossFade()
                .placeholder(R.mipmap.ebook_loading).error(R.mipmap.book_default).into(bookdetailCover);
        bookdetailTitleTv.setText(Util.ToDBC(title));
        bookdetailNumberTv.setText(bookcode);
        bookdetailRestypeTv.setText(bookresource);
        bookdetailOrganizerTv.setText(organization);
        // date() puts "--" in place of a missing date, so an absent abolish date reads "废止日期：--".
        bookdetailPublistdateTv.setText("发布日期：" + date(publishdate));
        bookdetailEffectdateTv.setText("实施日期：" + date(implementationtime));
        bookdetailAbolishTv.setText("废止日期：" + date(abolishdate));
        // Only "1", "2" and "3" set a badge. Any other value leaves the image that was already
        // there, which after a reload may be the previous badge.
        if ("1".equals(abolish)) {
            bookresTypeIv.setImageResource(R.mipmap.search_impl_bg);
        } else if ("2".equals(abolish)) {
            bookresTypeIv.setImageResource(R.mipmap.search_publish_bg);
        } else if ("3".equals(abolish)) {
            bookresTypeIv.setImageResource(R.mipmap.search_abolish_bg);
        }
        // 代替标准的编号（点击打开该标准）、被代替的说明和发布信息
        bookdetailReplaceCodeTv.setVisibility(StringUtil.isNotNull(replacecode) ? View.VISIBLE : View.GONE);
        bookdetailReplaceCodeTv.setText(replacecode);
        bookdetailReplacedCodeTv.setVisibility(StringUtil.isNotNull(coverreplaced) ? View.VISIBLE : View.GONE);
        bookdetailReplacedCodeTv.setText(coverreplaced);
        // The section shows when any of the release info, replacing code or replaced text is
        // present, but its WebView and expand icon show only with release info. For example, a
        // replacing code alone shows the code line with no HTML below it.
        boolean hasReleaseinfo = StringUtil.isNotNull(releaseinfo);
        acEbookdetailRepleaseinfo.setVisibility(hasReleaseinfo || StringUtil.isNotNull(replacecode)
                || StringUtil.isNotNull(coverreplaced) ? View.VISIBLE : View.GONE);
        acEbookdetailRepleaseinfoContentWv.setVisibility(hasReleaseinfo ? View.VISIBLE : View.GONE);
        acEbookdetailRepleaseinfoContentExpendIv.setVisibility(hasReleaseinfo ? View.VISIBLE : View.GONE);
        // Loaded even when hidden. A null body becomes an empty page.
        loadHtml(acEbookdetailRepleaseinfoContentWv, releaseinfo);

        loadHtml(infoContentWb, abstractch);
        // The article section hides when aandatoryprovision is empty, while the info section
        // always shows.
        acEbookdetailArticle.setVisibility(StringUtil.isNotNull(aandatoryprovision) ? View.VISIBLE : View.GONE);
        loadHtml(articleContentWb, aandatoryprovision);

        // The total is placed into the ebookdetail_comment_count format string.
        commentCountTv.setText(getResources().getString(R.string.ebookdetail_comment_count, commentTotal));
        // 没有图书文件时不能阅读和下载
        bookdetailBottomLl.setVisibility(existpdf ? View.VISIBLE : View.GONE);
        bookdetailBottomLine.setVisibility(existpdf ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns "--" when StringUtil.isNotNull rejects time, and otherwise the result of
     * Util.subStr.
     */
    private String date(String time) {
        return StringUtil.isNotNull(time) ? Util.subStr(time) : "--";
    }

    /**
     * Wraps the body in a minimal page that declares utf-8 and loads it with no base URL. The
     * body's markup is inserted as is, and a null body gives an empty page.
     */
    private void loadHtml(WebView webView, String body) {
        String html = "<html><head><meta charset=\"utf-8\"></head><body>" + (body == null ? "" : body) + "</body></html>";
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    /**
     * Folded height is FOLDED_WEB_HEIGHT dp turned into pixels, e.g. 120 × density 3.0 = 360 px;
     * open height is WRAP_CONTENT. The icon shows down_bg when folded and up_bg when open.
     */
    private void setFolded(WebView webView, ImageView expandIv, boolean folded) {
        ViewGroup.LayoutParams params = webView.getLayoutParams();
        params.height = folded ? (int) (FOLDED_WEB_HEIGHT * getResources().getDisplayMetrics().density)
                : ViewGroup.LayoutParams.WRAP_CONTENT;
        // Setting the params again is what makes the new height take effect.
        webView.setLayoutParams(params);
        expandIv.setImageResource(folded ? R.mipmap.down_bg : R.mipmap.up_bg);
    }

    /**
     * Folds when the height is WRAP_CONTENT and unfolds for any other height. It relies on
     * setFolded being the only code that changes these heights.
     */
    private void toggleFolded(WebView webView, ImageView expandIv) {
        setFolded(webView, expandIv, webView.getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Marks the tab (0 简介, 1 目录, 2 评论) and scrolls its section to the top of the page.
     */
    private void selectTab(int tab, View section) {
        // Only the chosen tab's line gets head_blue. A tab outside 0 to 2 leaves all three lines
        // in the normal color.
        int selected = getResources().getColor(R.color.head_blue);
        int normal = getResources().getColor(R.color.catalog_mark_note_top);
        infoLine.setBackgroundColor(tab == 0 ? selected : normal);
        catatlgLine.setBackgroundColor(tab == 1 ? selected : normal);
        commentLine.setBackgroundColor(tab == 2 ? selected : normal);
        // initViews passes null to mark a tab without moving the page.
        if (section != null) {
            scrollToSection(section);
        }
    }

    /**
     * Adds up getTop() from the section through its parents until a parent is a ScrollView, then
     * scrolls that ScrollView to the total. Example: a section at top 40 inside a block at top
     * 300, whose parent is the ScrollView, scrolls to 340. With no ScrollView above, the loop
     * stops at the first parent that is not a View and nothing scrolls.
     */
    public static void scrollToSection(View section) {
        View child = section;
        int top = 0;
        while (child.getParent() instanceof View && !(child.getParent() instanceof ScrollView)) {
            top += child.getTop();
            child = (View) child.getParent();
        }
        if (child.getParent() instanceof ScrollView) {
            ((ScrollView) child.getParent()).scrollTo(0, top + child.getTop());
        }
    }

    /**
     * A null list is treated as empty. The adapter is rebuilt to carry isShowAllDirectory, and the
     * expand icon appears only for more than four entries: five show it, four hide it.
     */
    @Override
    public void showBookdirectorylistData(List<EbookDetailBean.BookdirectorylistBean> datas) {
        directoryList.clear();
        if (datas != null) {
            directoryList.addAll(datas);
        }
        acEbookdetailDirectoryRv.setAdapter(new EbookDetailDirectoryListAdapter(this, directoryList, isShowAllDirectory));
        expandDirectoryIv.setVisibility(directoryList.size() > 4 ? View.VISIBLE : View.GONE);
    }

    /**
     * Refreshes the kept adapter and hides the whole expert block when the list is empty or null.
     */
    @Override
    public void showExpertinterplistData(List<EbookDetailBean.ExpertinterplistBean> datas) {
        expertList.clear();
        if (datas != null) {
            expertList.addAll(datas);
        }
        expertListAdapter.notifyDataSetChanged();
        acEbookdetailExpert.setVisibility(expertList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Same pattern as the directory, but the expand icon appears once there are two or more
     * comments.
     */
    @Override
    public void showBookcommentlistData(List<EbookDetailBean.BookcommentlistBean> datas) {
        commentList.clear();
        if (datas != null) {
            commentList.addAll(datas);
        }
        acEbookdetailCommentRv.setAdapter(new EbookDetailCommentListAdapter(this, commentList, isShowAllComment));
        expandCommentIv.setVisibility(commentList.size() > 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * A null or empty list hides both the heading and the list.
     */
    @Override
    public void showRecommendreadlistData(List<EbookDetailBean.RecommendreadlistBean> datas) {
        recReadingList.clear();
        if (datas != null) {
            recReadingList.addAll(datas);
        }
        recReadingListAdapter.notifyDataSetChanged();
        acEbookdetailRecreadingTv.setVisibility(recReadingList.isEmpty() ? View.GONE : View.VISIBLE);
        acEbookdetailRecreadingRv.setVisibility(recReadingList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Handles the page's clicks by view id. An id not listed does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_search:
                startActivity(new Intent(this, HistorySearchActivity.class));
                break;
            // Each tab scrolls to its own anchor: textView for info, then the directory block and
            // the comment block.
            case R.id.info_ll:
                selectTab(0, textView);
                break;
            case R.id.catalog_ll:
                selectTab(1, bookdetailDirectoryRl);
                break;
            case R.id.comment_ll:
                selectTab(2, bookdetailCommentRl);
                break;
            case R.id.expand_info_iv:
                toggleFolded(infoContentWb, expandInfoIv);
                break;
            case R.id.expand_article_iv:
                toggleFolded(articleContentWb, expandArticleIv);
                break;
            case R.id.ac_ebookdetail_repleaseinfo_content_expend_iv:
                toggleFolded(acEbookdetailRepleaseinfoContentWv, acEbookdetailRepleaseinfoContentExpendIv);
                break;
            // The flag flips first, so the rebuilt adapter and the icon both use the new value.
            case R.id.expand_directory_iv:
                isShowAllDirectory = !isShowAllDirectory;
                acEbookdetailDirectoryRv.setAdapter(new EbookDetailDirectoryListAdapter(this, directoryList, isShowAllDirectory));
                expandDirectoryIv.setImageResource(isShowAllDirectory ? R.mipmap.up_bg : R.mipmap.down_bg);
                break;
            case R.id.expand_comment_iv:
                isShowAllComment = !isShowAllComment;
                acEbookdetailCommentRv.setAdapter(new EbookDetailCommentListAdapter(this, commentList, isShowAllComment));
                expandCommentIv.setImageResource(isShowAllComment ? R.mipmap.up_bg : R.mipmap.down_bg);
                break;
            // Opens replaceid as a new detail page. This line is visible only when replacecode is
            // present.
            case R.id.bookdetail_replace_code_tv:
                openBook(replaceid);
                break;
            case R.id.bookdetail_replaced_code_tv:
                if (StringUtil.isNotNull(coveridcode)) {
                    openBook(coveridcode);
                }
                break;
            case R.id.write_comment_ll:
                if (checkUser()) {
                    showCommentDialog();
                }
                break;
            // checkUser fills username first. The folder list reply arrives in
            // showFavoritesTypeListDatas.
            case R.id.collect_tv:
                if (checkUser()) {
                    JSONObject json = new JSONObject();
                    try {
                        json.put("showname", username);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    showWaitingDialog(getResources().getString(R.string.dialog_text));
                    ebookDetailPresenter.getFavoritesTypeListDate(json.toString());
                }
                break;
            // Reading sends the same fields as the detail request and needs no login here. The
            // cover and the read button share this path, and the answer comes to
            // showBookReadingRes.
            case R.id.onlineread_tv:
            case R.id.bookdetail_cover_rlayout:
                JSONObject readJson = new JSONObject();
                try {
                    readJson.put("showname", Config.getValue(this, "showName"));
                    readJson.put("bID", Config.getValue(this, "BID"));
                    readJson.put("bookID", bookID);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                showWaitingDialog(getResources().getString(R.string.dialog_text));
                ebookDetailPresenter.getBookReadingData(readJson.toString());
                break;
            case R.id.download_tv:
                // Download needs a stored name but, unlike checkUser, does not refuse an IP login.
                username = Config.getValue(this, "showName");
                if (StringUtil.isEmpty(username)) {
                    startActivity(new Intent(this, LoginActivity.class));
                    break;
                }
                JSONObject downJson = new JSONObject();
                try {
                    downJson.put("showname", username);
                    downJson.put("bookID", bookID);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                showWaitingDialog(getResources().getString(R.string.dialog_text));
                // The answer comes to showDownloadCheckResult, which uses the detail values stored
                // by showAllData.
                ebookDetailPresenter.getDownloadCheck(downJson.toString());
                break;
        }
    }

    /**
     * Opens another detail page of this activity for the given id. That page loads its own data.
     */
    private void openBook(String id) {
        Intent intent = new Intent(this, EbookDetailActivity.class);
        intent.putExtra("bookid", id);
        startActivity(intent);
    }

    /**
     * 收藏和评论需要登录，IP 登录的用户不能使用
     */
    private boolean checkUser() {
        // Stores the name for the request that follows. An empty name sends the user to
        // LoginActivity and an IP login shows iplogintip; only otherwise is the action allowed.
        username = Config.getValue(this, "showName");
        if (StringUtil.isEmpty(username)) {
            startActivity(new Intent(this, LoginActivity.class));
            return false;
        }
        if (Config.getBooleanValue(this, "isIPLogin")) {
            Toast.makeText(this, getResources().getString(R.string.iplogintip), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Asks for comment text in a dialog and sends showname, bookID and content. The reply goes to
     * showAddCommentResultToast.
     */
    private void showCommentDialog() {
        final EditText contentEt = new EditText(this);
        contentEt.setHint(getResources().getString(R.string.ebookdetail_comment_hint));
        new AlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.ebookdetail_write_comment))
                .setView(contentEt)
                .setPositiveButton(getResources().getString(R.string.screens_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Trimmed first, so a comment of only spaces is refused like an empty one.
                        String content = contentEt.getText().toString().trim();
                        // An empty comment only shows a toast. The dialog still closes, as
                        // AlertDialog buttons dismiss it, so the user must open it again.
                        if (StringUtil.isEmpty(content)) {
                            Toast.makeText(EbookDetailActivity.this, getResources().getString(R.string.ebookdetail_comment_empty), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        JSONObject json = new JSONObject();
                        try {
                            json.put("showname", username);
                            json.put("bookID", bookID);
                            json.put("content", content);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        showWaitingDialog(getResources().getString(R.string.dialog_text));
                        ebookDetailPresenter.getBookAddCommentData(json.toString());
                    }
                })
                .setNegativeButton(getResources().getString(R.string.screens_cancel), null)
                .show();
    }

    @Override
    public void showAddCommentResultToast(String msg) {
        dismissWaitingDialog();
        // Adding "" turns a null msg into the text "null" rather than passing null to Toast.
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
        // Reloads the whole page so that the new comment and the updated count appear.
        getDetailData();
    }

    /**
     * Shows the user's favorite folders in a dialog list. Tapping a folder closes the dialog and
     * adds the book to that folder by its id. The positive button opens AddFavoritesActivity to
     * make a new folder without adding the book.
     */
    @Override
    public void showFavoritesTypeListDatas(final List<FavoritesTypeListBean.DatasBean> datas) {
        dismissWaitingDialog();
        RecyclerView folderRv = new RecyclerView(this);
        folderRv.setLayoutManager(new LinearLayoutManager(this));
        FavoritesTypeListAdapter adapter = new FavoritesTypeListAdapter(this, datas);
        folderRv.setAdapter(adapter);
        // create() is used rather than show(), so the item listener below can hold the dialog and
        // dismiss it.
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.ebookdetail_choose_favorites))
                .setView(folderRv)
                .setPositiveButton(getResources().getString(R.string.ebookdetail_new_favorites), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(EbookDetailActivity.this, AddFavoritesActivity.class));
                    }
                })
                .setNegativeButton(getResources().getString(R.string.screens_cancel), null)
                .create();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClickListener(int position) {
                dialog.dismiss();
                JSONObject json = new JSONObject();
                try {
                    json.put("showname", username);
                    json.put("bookID", bookID);
                    // position indexes the same datas list that was given to the adapter.
                    json.put("favoriteTypeID", datas.get(position).getId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                showWaitingDialog(getResources().getString(R.string.dialog_text));
                ebookDetailPresenter.getFavoritesAdd(json.toString());
            }
        });
        dialog.show();
    }

    @Override
    public void showFavoritesAddToast(String msg) {
        dismissWaitingDialog();
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * On status 1 the message is the book's offline-reading end date.
     */
    @Override
    public void showDownloadCheckResult(String msg, int code) {
        dismissWaitingDialog();
        // Status 1 starts the download with the stored detail values and msg, then confirms it.
        // Otherwise a user with read privilege just sees msg, and one without is offered the shop.
        if (code == 1) {
            DownloadUtil.startBook(this, bookID, username, title, bookcode, publishdate, implementationtime,
                    abolishdate, abolish, msg);
            Toast.makeText(this, getResources().getString(R.string.ebookdetail_download_added), Toast.LENGTH_SHORT).show();
        } else if ("true".equals(hasReadPriv)) {
            Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
        } else {
            // 没有阅读权限：可去商城购买
            new AlertDialog.Builder(this)
                    .setMessage("" + msg)
                    .setPositiveButton(getResources().getString(R.string.screens_go_shop), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The IP login flag is read again when the button is pressed, and an
                            // IP login cannot open the shop.
                            if (Config.getBooleanValue(EbookDetailActivity.this, "isIPLogin")) {
                                Toast.makeText(EbookDetailActivity.this, getResources().getString(R.string.iplogintip), Toast.LENGTH_SHORT).show();
                            } else {
                                startActivity(new Intent(EbookDetailActivity.this, EbookOnlineShopActivity.class));
                            }
                        }
                    })
                    .setNegativeButton(getResources().getString(R.string.screens_cancel), null)
                    .show();
        }
    }

    @Override
    public void showBookReadingRes(int code, String msg) {
        dismissWaitingDialog();
        // Any code other than 1 only shows msg.
        if (code != 1) {
            Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent readIntent = new Intent(this, EBookReadingActivity.class);
        readIntent.putExtra("bookId", bookID);
        // bookInfo joins code and title with a colon: code A1 and title T give "A1:T".
        readIntent.putExtra("bookInfo", bookcode + ":" + title);
        readIntent.putExtra("hasReadPriv", hasReadPriv);
        // onLineRead and hasReadPriv are passed as strings.
        readIntent.putExtra("onLineRead", "true");
        readIntent.putExtra("bookStatus", abolish);
        readIntent.putExtra("title", title);
        startActivity(readIntent);
    }

    /**
     * 相关阅读条目
     */
    @Override
    public void onItemClickListener(int position) {
        // A negative position opens nothing.
        if (position >= 0) {
            openBook(recReadingList.get(position).getId());
        }
    }

    /**
     * 专家解读条目
     */
    @Override
    public void EbookDetailExpertOnItemClickListener(int position) {
        // Opens the article with the id of the tapped entry. Negative positions are ignored.
        if (position >= 0) {
            Intent intent = new Intent(this, SpecialListDetailActivity.class);
            intent.putExtra("articleId", expertList.get(position).getId());
            startActivity(intent);
        }
    }

    /**
     * Both failure replies and network errors close the waiting dialog; showError uses the fixed
     * network_fail text.
     */
    @Override
    public void showFailsMsg(String msg) {
        dismissWaitingDialog();
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError() {
        dismissWaitingDialog();
        Toast.makeText(this, getResources().getString(R.string.network_fail), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void complete() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks cover a page destroyed before initViews created these.
        if (ebookDetailPresenter != null) {
            ebookDetailPresenter.detachView();
        }
        if (loginSubscription != null) {
            loginSubscription.unsubscribe();
        }
    }
}
