/*
 * Shows one book page at a time in three stacked web views and turns pages with a horizontal slide
 * animation. Pages come either from the presenter, when the intent marks the book as read online,
 * or from downloaded data that a background task loads into DataTables. The `webLists` list always
 * holds the previous, current and next views in that order, with index 1 visible. `moveLine` and
 * `changeIndex` rotate that list on each swipe, so only the neighbour that became free needs new
 * content. The field `page` is the zero-based index of the current page. Side and bottom popups
 * give the catalog, bookmark and note lists, search with paging, a progress seek bar and
 * brightness and font settings; bookmark and note edits round-trip through other activities and
 * reload the lists on return.
 */
package com.fenvoza.ebook.app.module.book.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.fenvoza.android.widget.MarqueeTextView;
import com.fenvoza.android.widget.RollListenerWebView;
import com.fenvoza.ebook.app.AppContext;
import com.fenvoza.ebook.app.Config;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.adapter.BookDirectoryListAdapter;
import com.fenvoza.ebook.app.adapter.EbookReadingBookMarksListAdapter;
import com.fenvoza.ebook.app.adapter.EbookReadingNoteListAdapter;
import com.fenvoza.ebook.app.adapter.EbookReadingSearchListAdapter;
import com.fenvoza.ebook.app.bl.DownLoadBl;
import com.fenvoza.ebook.app.common.base.BaseActivity;
import com.fenvoza.ebook.app.common.utils.RecycleViewDivider;
import com.fenvoza.ebook.app.model.entity.BookDirectoryBean;
import com.fenvoza.ebook.app.model.entity.EbookReadingBean;
import com.fenvoza.ebook.app.model.entity.EbookReadingBookMarkListBean;
import com.fenvoza.ebook.app.model.entity.EbookReadingNoteListBean;
import com.fenvoza.ebook.app.model.entity.EbookReadingSearchListBean;
import com.fenvoza.ebook.app.module.book.presenter.EBookReadingContract;
import com.fenvoza.ebook.app.module.book.presenter.EbookReadingPresenter;
import com.fenvoza.ebook.app.module.search.ui.activity.SearchDetailActivity;
import com.fenvoza.framework.data.DataTable;
import com.fenvoza.framework.utility.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Acts as the presenter's view and as the listener for list clicks, long clicks, search load-more
 * and the web views' swipe and tap gestures, so most state changes arrive through these callbacks
 * rather than through direct calls.
 */
public class EBookReadingActivity extends BaseActivity implements EBookReadingContract.View, OnLoadMoreListener, RecyclerAdapterWithHF.OnItemClickListener, RecyclerAdapterWithHF.OnItemLongClickListener, RollListenerWebView.RightLeftSlitherListener {
    private static final String TAG = "EBookReadingActivity";

    @BindView(R.id.back_rl)
    RelativeLayout backRl;
    @BindView(R.id.ac_readtitle_mt)
    MarqueeTextView acReadtitleMt;
    @BindView(R.id.ebook_abolishwatermark)
    ImageView ebookAbolishwatermark;
    @BindView(R.id.ebookmarks_ll)
    LinearLayout ebookmarksLl;
    @BindView(R.id.top_line)
    TextView topLine;
    @BindView(R.id.ebook_writenote_iv)
    ImageView ebookWritenoteIv;
    @BindView(R.id.ebookmarks_iv)
    ImageView ebookmarksIv;
    @BindView(R.id.ebook_reading_title_rl)
    RelativeLayout ebookReadingTitleRl;
    @BindView(R.id.ebook_catalog_ll)
    LinearLayout ebookCatalogLl;
    @BindView(R.id.ebook_note_ll)
    LinearLayout ebookNoteLl;
    @BindView(R.id.ebook_progress_ll)
    LinearLayout ebookProgressLl;
    @BindView(R.id.progressTv)
    TextView progressTv;
    @BindView(R.id.ebook_setting_ll)
    LinearLayout ebookSettingLl;
    @BindView(R.id.ebooksearch_ll)
    LinearLayout ebooksearchLl;
    @BindView(R.id.noteTv)
    TextView noteTv;
    @BindView(R.id.ebookshare_ll)
    LinearLayout ebookshareLl;
    @BindView(R.id.ebook_content_wb)
    RollListenerWebView bookContentWb;
    /**
     * Not bound by ButterKnife, unlike its neighbours.
     */
    ImageView bookContentImg;
    @BindView(R.id.ebook_reading_back_rl)
    RelativeLayout ebookReadingBackRl;
    @BindView(R.id.ebook_reading_content_et)
    EditText ebookReadingContentEt;
    @BindView(R.id.ebook_reading_search_rl)
    LinearLayout ebookReadingSearchRl;
    /**
     * Lives inside the inflated catalog/bookmark/note popup view and is looked up in `initList`,
     * not bound to the activity layout.
     */
    private RecyclerView ebookReadingListRv;
    @BindView(R.id.ebook_reading_search_list_ptr)
    PtrClassicFrameLayout ebookReadingSearchListPtr;
    /**
     * Empty-result placeholder for search, shown by `showSearchListDatas` when the first search
     * page comes back empty.
     */
    private View noSearchResource;
    @BindView(R.id.search_result_list_rl)
    RelativeLayout searchResultListRl;
    /**
     * Also reassigned with `findViewById` in `initViews`; it is toggled together with
     * `ebookBottom` by a tap on the page.
     */
    @BindView(R.id.ebook_title)
    View ebookTitle;
    @BindView(R.id.ebookReading_searchlist_rv)
    RecyclerView ebookReadingSearchListRv;
    @BindView(R.id.reading_bottom_rl)
    RelativeLayout bottomLayout;
    @BindView(R.id.textView3)
    TextView textView2;
    @BindView(R.id.textView5)
    TextView textView4;
    @BindView(R.id.ebook_bottom)
    LinearLayout ebookBottom;
    @BindView(R.id.ebook_content_wb_next)
    RollListenerWebView bookContentWbNext;
    @BindView(R.id.ebook_content_wb_pre)
    RollListenerWebView bookContentWbPre;
    /**
     * Four popups, each recreated on every open and pointed at one of the views inflated once in
     * the init methods below.
     */
    private PopupWindow mPopup;
    private PopupWindow mPopupED;
    private PopupWindow mPopupProgress;
    private PopupWindow mPopupSetting;
    private View mCatalogMarkNoteListView;
    private View mEditDeleteView;
    private View mProgressView;
    private View mSettingView;
    private View mTop_ll;

    private TextView mCatalog;
    private TextView mBookMark;
    private TextView mNote;
    private TextView mEdit_tv;
    private TextView mDelete_tv;
    private TextView mProgress_tv;
    private TextView mFontSize_tv;
    private SeekBar mSeekBar;
    private ImageView mProgressCancel_img;
    private ImageView mFontSizeAdd_img;
    private ImageView mFontSizeDec_img;
    private SeekBar mSettingSeekBar;
    /**
     * Created lazily for the online load and reused by `setOnLineWaitting`; `dismissWebDia` closes
     * it when a page load ends.
     */
    private ProgressDialog onLineWaittingDia;
    private ProgressDialog webViewWaittingDia;
    AlertDialog.Builder builder;

    EbookReadingPresenter ebookReadingPresenter;
    BookDirectoryListAdapter bookDirectoryListAdapter;
    EbookReadingBookMarksListAdapter ebookReadingBookMarksListAdapter;
    EbookReadingNoteListAdapter ebookReadingNoteListAdapter;
    EbookReadingSearchListAdapter ebookReadingSearchListAdapter;

    private RecyclerAdapterWithHF mAdapter;
    /**
     * Number of pages the reader may turn to; for a trial reader it is capped at
     * `AppContext.notHavaReadPrivCount`, and swipes, the progress bar and the trial checks all
     * compare against it.
     */
    int pageNoTotal;
    /**
     * Window brightness on the 0–255 scale, first read from the system setting and then kept in
     * sync with the settings seek bar.
     */
    public int cuttentScreenBrightness;
    /**
     * Selects the popup list: 1 is the catalog, 2 bookmarks and 3 notes; the edit/delete handlers
     * and the delete-result callback branch on it.
     */
    int resType = 1;
    /**
     * Zero-based index of the page in the middle web view; lists, seek bar text and the server use
     * the 1-based `page + 1`.
     */
    int page = 0;

    /**
     * True in landscape; it is handed to every `loadText` call so the views lay text out for the
     * current orientation.
     */
    private boolean isOrientation = false;
    /**
     * Becomes true once page data exists, online or local; until then a rotation does not try to
     * load content.
     */
    private boolean isLoadOver = false;
    /**
     * When true, bookmarks and notes are refused and the reading position is not saved.
     */
    private boolean isIpLogin;

    //book id
    String bookID;
    String bookInfo;
    String bookStatus;
    String username;
    String bID;
    /**
     * Compared with the string "true" throughout; any other value, including null, takes the
     * downloaded-data path.
     */
    String isOnlineRead;
    /**
     * Direction of the last completed swipe, passed to `loadText` with every later page load.
     */
    private String fromType;
    String keyWord;
    /**
     * Bookmark, note and online catalog rows shown in the popup list; the adapters hold these same
     * instances, so they are cleared and refilled, never replaced.
     */
    List<EbookReadingBookMarkListBean.DatasBean> mBookMarksDataList;
    List<EbookReadingNoteListBean.DatasBean> mDatasList;
    List<BookDirectoryBean.DatasBean> mBookDirectoryDatas;
    /**
     * Local catalog and page rows filled by `NewsAsyncTask`; both stay null for online reading.
     */
    DataTable directoryContent;
    DataTable currentContent;

    /**
     * Scale of the middle view right after setup, reapplied to the incoming view after each swipe
     * so zoom does not carry from page to page.
     */
    private float defalutScale;
    private WebSettings webSettings;
    private WebSettings webSettingsNext;
    private WebSettings webSettingsPre;

    /**
     * Closes the online loading dialog if one was created and then the base class waiting dialog;
     * the flag argument is not read.
     */
    public void dismissWebDia(boolean isWeb) {

        if (onLineWaittingDia != null) {
            onLineWaittingDia.dismiss();
        }

        dismissWaitingDialog();
    }

    /**
     * Tells `LoadWebAsyncTask` what to fill: all three views, only the previous slot, only the
     * next slot, or all three after a rotation.
     */
    public enum Load_Type {
        Load_all, load_pre, load_next, load_orientation
    }

    private Load_Type loadType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Disables the swipe-back gesture and its touch interception so that horizontal swipes
        // reach the web views for page turning.
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        SwipeBackHelper.getCurrentPage(this).setDisallowInterceptTouchEvent(true);
        // Starts with a full load so the first content fills the previous, current and next views.
        loadType = Load_Type.Load_all;
    }

    @Override
    public void showError() {
        Toast.makeText(this, getResources().getString(R.string.network_fail), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void complete() {

    }

    @Override
    public void showFailsMsg(String msg) {
        // Closes any loading dialog before the toast so a failed request does not leave a spinner
        // on screen.
        dismissWebDia(false);
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ebookReadingPresenter != null) {
            ebookReadingPresenter.detachView();
        }
    }

    /**
     * Page number, as text, of the bookmark or note being deleted; once the server confirms, it is
     * removed from `markList` or `noteList`.
     */
    String deleteMarkAndNotePageNo;

    /**
     * Handles the online book data: `position` is the saved 1-based reading position, so 5 opens
     * index 4 and 0 opens index 0, while a trial reader always starts at index 0.
     */
    @Override
    public void showEbookDetailData(List<EbookReadingBean.DatasBean> datas, int position, int count) {
        dismissWebDia(false);
        eBookDatas = datas;
        if ("true".equals(hasReadPriv)) {
            if (position == 0) {
                page = 0;
            } else
                page = position - 1;
        } else
            page = 0;
        Log.e("current position", "==current position:" + position);
        isLoadOver = true;

        // Loads the pages before `pageNoTotal` is set; loading reads the content list, not the
        // total.
        setBookInfoContent(page);

        // The limit is the smaller of the real page count and the trial limit, so with 50 pages
        // and a trial limit of 10 the reader can turn up to 10 pages.
        if ("true".equals(hasReadPriv)) {
            pageNoTotal = count;
        } else {

            if (AppContext.notHavaReadPrivCount > count) {
                pageNoTotal = count;
            } else
                pageNoTotal = AppContext.notHavaReadPrivCount;
        }
        Log.e("datadetailCount", "====" + count);
    }

    @Override
    public void showEbookReadingResultToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Read privilege as a string from the intent; only the exact value "true" counts as full
     * access, and anything else is treated as a trial.
     */
    String hasReadPriv;
    String title;
    @Override
    protected void initViews() {

        title = getIntent().getStringExtra("title");
        // Stored login flag that disables bookmarks, notes and position saving for this session.
        isIpLogin = Config.getBooleanValue(this, "isIPLogin");

        acReadtitleMt.setText(title);
        noSearchResource = findViewById(R.id.noresource_search_result_view);
        ebookTitle = findViewById(R.id.ebook_title);
        // Title bar and bottom bar start hidden and appear on a tap on the page.
        ebookBottom.setVisibility(View.GONE);
        ebookTitle.setVisibility(View.GONE);
        bookContentWb.setOnRightLeftListener(this);
        bookContentWb.changeFont(15);

        bookContentWbNext.setOnRightLeftListener(this);
        bookContentWbNext.changeFont(15);

        bookContentWbPre.setOnRightLeftListener(this);
        bookContentWbPre.changeFont(15);


        // Stored reading-mode preference; when set, the activity is forced into landscape below.
        boolean readMode = Config.getBooleanValue(this, "ReadMode");

        Intent intent = getIntent();
        bookID = intent.getStringExtra("bookId");
        bookInfo = intent.getStringExtra("bookInfo");
        bookStatus = intent.getStringExtra("bookStatus");
        username = Config.getValue(this, "showName");
        hasReadPriv = intent.getStringExtra("hasReadPriv");
        bID = Config.getValue(this, "BID");
        isOnlineRead = intent.getStringExtra("onLineRead");

        mBookDirectoryDatas = new ArrayList<>();


        mBookMarksDataList = new ArrayList<>();
        mDatasList = new ArrayList<>();
        // Status "3" makes the watermark image visible over the page.
        if ("3".equals(bookStatus)) {
            ebookAbolishwatermark.setVisibility(View.VISIBLE);
        }

        if (readMode) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            isOrientation = true;
        } else {
            isOrientation = false;
        }
        // The popup views must be inflated before any handler opens their popups or touches their
        // text views.
        initList();
        initEditDelete();
        initProgressView();
        initSettingView();
        // Each of the three views gets the same settings: pinch zoom without on-screen controls,
        // and JavaScript on.
        webSettings = bookContentWb.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        // The presenter is attached before either load path, because the online branch below calls
        // it straight away.
        ebookReadingPresenter = new EbookReadingPresenter();
        ebookReadingPresenter.attachView(this);

        webSettingsNext = bookContentWbNext.getSettings();
        webSettingsNext.setSupportZoom(true);
        webSettingsNext.setBuiltInZoomControls(true);
        webSettingsNext.setDisplayZoomControls(false);
        webSettingsNext.setJavaScriptEnabled(true);

        webSettingsPre = bookContentWbPre.getSettings();
        webSettingsPre.setSupportZoom(true);
        webSettingsPre.setBuiltInZoomControls(true);
        webSettingsPre.setDisplayZoomControls(false);
        webSettingsPre.setJavaScriptEnabled(true);

        // Order matters: index 0 holds the previous page, 1 the visible page and 2 the next; every
        // later step relies on these positions.
        webLists = new ArrayList<>();
        webLists.add(bookContentWbPre);
        webLists.add(bookContentWb);
        webLists.add(bookContentWbNext);
        defalutScale = bookContentWb.getScale();

        // Request body shared by the online detail call; the local path builds it but does not
        // send it.
        JSONObject json = new JSONObject();
        try {
            json.put("showname", username);
            json.put("bID", bID);
            json.put("bookID", bookID);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Downloaded books are first checked for a still-valid reading period; an expired book has
        // its downloaded data deleted and the activity is finished.
        if (!"true".equals(isOnlineRead)) {

            boolean isOK = DownLoadBl.getReadingCheck(username, bookID);

            if (!isOK) {

                Toast.makeText(this, "图书阅读已过期，请续费服务", Toast.LENGTH_SHORT).show();
                DownLoadBl.deleteDownLoadedData(username, bookID);
                finish();

            } else {
                long day;
                // A value other than -1 means the period ends soon, and the remaining day count is
                // shown in a dialog.
                day = DownLoadBl.getReadingDay(username, bookID);
                if (day != -1) {

                    new AlertDialog.Builder(this)
                            .setTitle("提示")
                            .setMessage("图书阅读剩余" + day + "天，即将过期，请注意续费服务")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    dialog.dismiss();
                                }
                            }).show();

                }
            }

            // Parsing the downloaded rows runs off the main thread; `NewsAsyncTask.onPostExecute`
            // then fills the fields and shows the page.
            showWaitingDialog("本地数据解析中......");
            NewsAsyncTask task = new NewsAsyncTask();
            task.execute();
        } else {
            onLineWaittingDia = new ProgressDialog(this);
            onLineWaittingDia.setMessage("拼命加载中，请稍等...");
            onLineWaittingDia.show();

            // The response arrives in `showEbookDetailData`, which sets `page` and `pageNoTotal`.
            ebookReadingPresenter.getEbookDetail(json.toString());
        }


    }

    /**
     * Inflates the catalog/bookmark/note popup content once and wires its three tabs; each tab
     * highlights itself and rebuilds the list for its `resType`.
     */
    public void initList() {
        mTop_ll = findViewById(R.id.ebook_title);
        mCatalogMarkNoteListView = LayoutInflater.from(this).inflate(R.layout.activity_catalog_mark_note_list, null);
        ebookReadingListRv = (RecyclerView) mCatalogMarkNoteListView.findViewById(R.id.catalog_mark_note_list_rv);
        mCatalog = (TextView) mCatalogMarkNoteListView.findViewById(R.id.list_catalog_tv);
        mBookMark = (TextView) mCatalogMarkNoteListView.findViewById(R.id.list_mark_tv);
        mNote = (TextView) mCatalogMarkNoteListView.findViewById(R.id.list_note_tv);
        mCatalogMarkNoteListView.findViewById(R.id.list_catalog_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resType = 1;
                setTextColorGray();
                setTextColorBlue(resType);
                initDataListRv(resType);
            }
        });
        mCatalogMarkNoteListView.findViewById(R.id.list_mark_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Bookmarks and notes come only from the server, so without a connection the tab
                // shows a toast and the current list stays as it is.
                if(!isNetworkAvailable()){
                    showToast(getResources().getString(R.string.local_tip));
                }else {
                    resType = 2;
                    setTextColorGray();
                    setTextColorBlue(resType);
                    initDataListRv(resType);
                    // The shared edit/delete popup is relabelled here so its buttons name
                    // bookmarks or notes to match the open list.
                    mEdit_tv.setText(getResources().getString(R.string.editbookmark));
                    mDelete_tv.setText(getResources().getString(R.string.deletebookmark));
                }
            }
        });
        mCatalogMarkNoteListView.findViewById(R.id.list_note_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isNetworkAvailable()){
                    showToast(getResources().getString(R.string.local_tip));
                }else {
                    resType = 3;
                    setTextColorGray();
                    setTextColorBlue(resType);
                    initDataListRv(resType);
                    mEdit_tv.setText(getResources().getString(R.string.editnote));
                    mDelete_tv.setText(getResources().getString(R.string.deletenote));
                }
            }
        });



    }

    public void showToast(String msg) {
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }

    /**
     * Resets all three tab underlines and labels to the unselected colour; call it before
     * `setTextColorBlue` so only one tab stays highlighted.
     */
    public void setTextColorGray() {
        mCatalogMarkNoteListView.findViewById(R.id.list_catalog_line).setBackgroundResource(R.color.catalog_mark_note_top);
        mCatalogMarkNoteListView.findViewById(R.id.list_mark_line).setBackgroundResource(R.color.catalog_mark_note_top);
        mCatalogMarkNoteListView.findViewById(R.id.list_note_line).setBackgroundResource(R.color.catalog_mark_note_top);
        mCatalog.setTextColor(getResources().getColor(R.color.catalog_mark_note));
        mBookMark.setTextColor(getResources().getColor(R.color.catalog_mark_note));
        mNote.setTextColor(getResources().getColor(R.color.catalog_mark_note));
    }

    /**
     * Highlights the tab for 1, 2 or 3; any other value leaves every tab in the unselected colour.
     */
    public void setTextColorBlue(int resType) {
        switch (resType) {
            case 1: {
                mCatalogMarkNoteListView.findViewById(R.id.list_catalog_line).setBackgroundResource(R.color.head_blue);
                mCatalog.setTextColor(getResources().getColor(R.color.head_blue));
                break;
            }
            case 2: {
                mCatalogMarkNoteListView.findViewById(R.id.list_mark_line).setBackgroundResource(R.color.head_blue);
                mBookMark.setTextColor(getResources().getColor(R.color.head_blue));
                break;
            }
            case 3: {
                mCatalogMarkNoteListView.findViewById(R.id.list_note_line).setBackgroundResource(R.color.head_blue);
                mNote.setTextColor(getResources().getColor(R.color.head_blue));
                break;
            }
        }

    }

    /**
     * Builds the long-press popup for bookmark and note rows; both buttons act on the row stored
     * in `noteCurrentPos` by `onItemLongClick`.
     */
    public void initEditDelete() {


        mEditDeleteView = LayoutInflater.from(this).inflate(R.layout.layout_notelist_delete_edit, null);
        mEdit_tv = (TextView) mEditDeleteView.findViewById(R.id.edit_note_tv);
        mDelete_tv = (TextView) mEditDeleteView.findViewById(R.id.delete_note_tv);

        mEdit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the edit popup and the list popup close before the edit screen opens.
                mPopupED.dismiss();
                mPopup.dismiss();
                String id = "";
                String pageNo = "";
                String addContent = "";
                // Only types 2 and 3 fill the extras; long click is registered only on those two
                // lists, so the catalog never reaches this handler.
                if (resType == 2) {
                    id = mBookMarksDataList.get(noteCurrentPos).getId();
                    pageNo = "" + mBookMarksDataList.get(noteCurrentPos).getPageno();
                    addContent = mBookMarksDataList.get(noteCurrentPos).getTitle();
                } else if (resType == 3) {
                    id = mDatasList.get(noteCurrentPos).getId();
                    pageNo = "" + mDatasList.get(noteCurrentPos).getPageno();
                    addContent = mDatasList.get(noteCurrentPos).getContent();
                }


                Intent noteIntent = new Intent(EBookReadingActivity.this, EditMarkActivity.class);

                noteIntent.putExtra("markID", id);
                noteIntent.putExtra("pageNo", pageNo);
                noteIntent.putExtra("bookInfo", bookInfo);
                noteIntent.putExtra("addContent", addContent);
                noteIntent.putExtra("pageNoTotal", "" + pageNoTotal);
                noteIntent.putExtra("resType", "" + resType);
                // Request code 234 is shared with the add screens; `onActivityResult` reloads both
                // lists for it.
                startActivityForResult(noteIntent, 234);
            }
        });
        mDelete_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupED.dismiss();
                mPopup.dismiss();
                JSONObject json = new JSONObject();
                try {
                    json.put("showname", username);

                    if (resType == 2) {

                        json.put("markID", mBookMarksDataList.get(noteCurrentPos).getId());
                        // The page is recorded before the request so the result callback can drop
                        // that page from `markList` or `noteList`.
                        deleteMarkAndNotePageNo = mBookMarksDataList.get(noteCurrentPos).getPageno();
                        ebookReadingPresenter.getDeleteBookMark(json.toString());
                    } else if (resType == 3) {

                        json.put("noteID", mDatasList.get(noteCurrentPos).getId());
                        deleteMarkAndNotePageNo = mDatasList.get(noteCurrentPos).getPageno();
                        ebookReadingPresenter.getDeleteNote(json.toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_ebookreading;
    }

    /**
     * One ButterKnife handler for the toolbar, the bottom bar and the search panel buttons,
     * switched on the view id.
     */
    @OnClick({R.id.back_rl, R.id.ebookmarks_ll, R.id.ebook_writenote_iv, R.id.ebook_catalog_ll, R.id.ebook_note_ll, R.id.ebook_progress_ll, R.id.ebook_reading_back_rl, R.id.ebook_reading_search_rl, R.id.ebook_setting_ll, R.id.ebooksearch_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_rl:
                // Saves the 1-based page before leaving; `setReadPositionSave` decides whether
                // anything is sent.
                setReadPositionSave(page+1);
                finish();
                break;
            case R.id.ebookmarks_ll:
                //已经添加就删除书签，未添加就去添加书签
                if (!isNetworkAvailable()) {
                    showToast(getResources().getString(R.string.local_tip));
                    break;
                }
                if (isIpLogin) {
                    showToast(getResources().getString(R.string.iplogintip));
                    break;
                }
                if (!"true".equals(hasReadPriv)) {
                    showToast("抱歉，试读不可以添加书签哦！");
                    break;
                }
                // `markList` holds 1-based page numbers as strings, so a bookmark on index 4 is
                // found as "5"; an existing bookmark offers deletion, otherwise the add screen
                // opens.
                if (markList.size() != 0 && markList.contains("" + (page + 1))) {
                    deleteMarkDialog();
                } else {
                    startAddNote("2", "", "" + (page + 1));
                }
                break;
            case R.id.ebook_writenote_iv:


                if (!isNetworkAvailable()) {
                    showToast(getResources().getString(R.string.local_tip));
                    break;
                }
                if (isIpLogin) {
                    showToast(getResources().getString(R.string.iplogintip));
                    break;
                }
                if (!"true".equals(hasReadPriv)) {
                    showToast("抱歉，试读不可以添加笔记哦！");
                    break;
                }
                // Switches the list type to notes so the screen reached from here edits a note.
                resType = 3;


                // Finds the first note whose page equals the current 1-based page; setting `po` to
                // the size ends the loop after the first match.
                for (int po = 0; po < mDatasList.size(); po++) {

                    int pagenum = Integer.parseInt(mDatasList.get(po).getPageno());
                    if (pagenum == (page) + 1) {
                        noteCurrentPos = po;
                        po = mDatasList.size();
                    }
                }


                Intent noteIntent = new Intent(this, EditMarkActivity.class);

                noteIntent.putExtra("markID", mDatasList.get(noteCurrentPos).getId());
                noteIntent.putExtra("pageNo", "" + mDatasList.get(noteCurrentPos).getPageno());
                noteIntent.putExtra("bookInfo", bookInfo);
                noteIntent.putExtra("addContent", mDatasList.get(noteCurrentPos).getContent());
                noteIntent.putExtra("pageNoTotal", "" + pageNoTotal);
                noteIntent.putExtra("resType", "" + resType);
                startActivityForResult(noteIntent, 234);

                break;
            // Opens the popup on whichever tab was used last, rebuilding its list first.
            case R.id.ebook_catalog_ll:
                setTextColorGray();
                setTextColorBlue(resType);
                initDataListRv(resType);
                setListPopup(resType);

                break;
            case R.id.ebook_note_ll:
                if (!isNetworkAvailable()) {
                    Toast.makeText(this, getResources().getString(R.string.local_tip), Toast.LENGTH_SHORT).show();
                    break;
                }
                if (isIpLogin) {
                    Toast.makeText(this, getResources().getString(R.string.iplogintip), Toast.LENGTH_SHORT).show();
                    break;
                }
                if (!"true".equals(hasReadPriv)) {
                    Toast.makeText(this, "抱歉，试读不可以添加笔记哦！", Toast.LENGTH_SHORT).show();
                    break;
                }
                // Starts the add screen as a note ("3") for the current 1-based page with empty
                // text.
                startAddNote("3", "", "" + (page + 1));
                break;
            case R.id.ebook_progress_ll:
                setProgressPopup();
                break;
            case R.id.ebook_setting_ll:
                setSettingPopup();
                break;
            case R.id.ebooksearch_ll:
                if (!isNetworkAvailable()) {
                    showToast(getResources().getString(R.string.local_tip));
                    break;
                }
                // Only reveals the search panel; the search itself runs from the panel's own
                // search button.
                searchResultListRl.setVisibility(View.VISIBLE);
                break;
            case R.id.ebook_reading_back_rl:
                searchResultListRl.setVisibility(View.GONE);
                break;
            case R.id.ebook_reading_search_rl:
                hideSoftKeyboard();
                // The keyword is trimmed, so input made only of spaces is refused as empty.
                keyWord = ebookReadingContentEt.getText().toString().trim();
                if (StringUtil.isEmpty(keyWord)) {
                    showToast("检索词不能为空");
                    break;
                }
                // Every new search builds a fresh result list and adapter and triggers a
                // first-page refresh.
                initSearchResultDataListRv();
                break;

        }
    }

    /**
     * 1-based page numbers, as strings, that carry a note or bookmark; they drive the note icon
     * and the bookmark icon state and are kept without duplicates.
     */
    public List<String> noteList = new ArrayList<>();
    public List<String> markList = new ArrayList<>();
    /**
     * Ordinal of `SearchDetailActivity.Location` that picks each popup's animation and gravity;
     * every popup method sets it just before use.
     */
    private int from = 0;

    /**
     * Zero-based index of the search result page last requested; a refresh resets it to 0 and each
     * load-more adds 1.
     */
    private int pageIndex;

    /**
     * Confirms deletion of the bookmark on the current page; on yes, the row for `page + 1` is
     * looked up and its id sent to the presenter.
     */
    protected void deleteMarkDialog() {
        builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);

        builder.setMessage("是否删除该书签？");

        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                for (int po = 0; po < mBookMarksDataList.size(); po++) {

                    int pagenum = Integer.parseInt(mBookMarksDataList.get(po).getPageno());
                    if (pagenum == (page) + 1) {
                        noteCurrentPos = po;
                        po = mBookMarksDataList.size();
                    }
                }

                JSONObject json = new JSONObject();
                try {
                    json.put("showname", username);
                    json.put("markID", mBookMarksDataList.get(noteCurrentPos).getId());

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Setting the list type to bookmarks makes `showEditDeleteNoteToast` update
                // `markList` and reload bookmarks once the delete succeeds.
                resType = 2;
                deleteMarkAndNotePageNo = mBookMarksDataList.get(noteCurrentPos).getPageno();
                ebookReadingPresenter.getDeleteBookMark(json.toString());
                // The bookmark icon is cleared at once, before the server replies.
                ebookmarksIv.setImageResource(R.mipmap.ebook_mark_unselect);
            }
        });
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }

        });
        AlertDialog alertDialog = builder.create();
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }


    }

    /**
     * Serves both the search results, when that panel is showing, and the popup list; every branch
     * turns the tapped row into a 1-based page number and passes it to `startEBookContent` through
     * `page`.
     */
    @Override
    public void onItemClick(RecyclerAdapterWithHF recyclerAdapterWithHF, RecyclerView.ViewHolder viewHolder, int i) {
        int number = 0;
        if (searchResultListRl.getVisibility() == View.VISIBLE) {
            searchResultListRl.setVisibility(View.GONE);
            number = Integer.parseInt(mSearchResultDatasList.get(i).getPageno());

            // A page outside the trial range is not applied, and the reader stays where it is.
            if ("true".equals(hasReadPriv) || ("false".equals(hasReadPriv) && number <= AppContext.notHavaReadPrivCount)) {
                page = number;
                startEBookContent();
            }
        } else {
            mPopup.dismiss();
            if (resType == 1) {
                //目录转到对应内容

                if ("true".equals(isOnlineRead)) {
                    number = Integer.parseInt(mBookDirectoryDatas.get(i).getPagenum());
                } else {
                    number = Integer.parseInt(directoryContent.get(i).getString("pagenum"));
                }

                if ("true".equals(hasReadPriv) || ("false".equals(hasReadPriv) && number <= AppContext.notHavaReadPrivCount)) {
                    page = number;
                    startEBookContent();
                }
            } else {
                // Kept so the edit/delete popup, if opened next, acts on this row.
                noteCurrentPos = i;
                //书签或笔记转换到对应内容
                if (resType == 3) {
                    number = Integer.parseInt(mDatasList.get(i).getPageno());
                } else if (resType == 2) {
                    number = Integer.parseInt(mBookMarksDataList.get(i).getPageno());
                }
                if ("true".equals(hasReadPriv) || ("false".equals(hasReadPriv) && number <= AppContext.notHavaReadPrivCount)) {
                    page = number;
                    startEBookContent();
                }
            }
        }
    }

    /**
     * Expects `page` to hold a 1-based page number and turns it into an index: 7 becomes 6, while
     * 0 stays 0 for a full reader.
     */
    public void startEBookContent() {
        if ("true".equals(hasReadPriv)) {
            if (page > 0) {
                page = page - 1;
            }
            loadType = Load_Type.Load_all;
            setBookInfoContent(page);
        } else {
            // A trial reader moves only for 1 to the trial limit; outside that range nothing loads
            // and `page` keeps the 1-based value that was set.
            if (page > 0 && page <= AppContext.notHavaReadPrivCount) {
                page = page - 1;
                loadType = Load_Type.Load_all;
                setBookInfoContent(page);
            }
        }
    }

    /**
     * Row of the bookmark or note list the next edit or delete applies to, set by long click, item
     * click or the page lookups.
     */
    int noteCurrentPos;

    @Override
    public void onItemLongClick(RecyclerAdapterWithHF recyclerAdapterWithHF, RecyclerView.ViewHolder viewHolder, int i) {
        noteCurrentPos = i;
        setEditDeletePopup();
    }

    /**
     * Online page rows from `showEbookDetailData`; `getContentText` indexes them directly by page
     * index.
     */
    List<EbookReadingBean.DatasBean> eBookDatas;

    /**
     * Returns the HTML for a page index, or null for an index before the first or after the last
     * page, so the caller leaves that web view unchanged.
     */
    private String getContentText(int currentPage) {
        if (currentPage < 0) {
            return null;
        }
        String content;
        if ("true".equals(isOnlineRead)) {

            if (currentPage > eBookDatas.size() - 1) {
                return null;
            }
            content = eBookDatas.get(currentPage).getContent();
        } else {

            if (currentPage > currentContent.getRowCount() - 1) {
                return null;
            }

            content = currentContent.get(currentPage).getString("content").
                    replace("replace_local_path", "file://" + DownLoadBl.getDownLoadPath(username, bookID) + "/");
        }
        return content;
    }

    /**
     * Starts an asynchronous fill of the web views for the current `loadType`, then updates the
     * note and bookmark icons from the 1-based page `currentPage + 1`.
     */
    public void setBookInfoContent(int currentPage) {

        LoadWebAsyncTask task = new LoadWebAsyncTask(currentPage, loadType.toString());
        task.execute();

        // The note icon shows only when notes have been loaded and one of them is on this page.
        if (mDatasList.size() == 0) {
            ebookWritenoteIv.setVisibility(View.GONE);
        } else if (noteList.contains("" + (currentPage + 1))) {
            ebookWritenoteIv.setVisibility(View.VISIBLE);
        } else {
            ebookWritenoteIv.setVisibility(View.GONE);
        }

        if (mBookMarksDataList.size() == 0) {
            ebookmarksIv.setImageResource(R.mipmap.ebook_mark_unselect);
        } else if (markList.contains("" + (currentPage + 1))) {
            ebookmarksIv.setImageResource(R.mipmap.ebook_mark_select);
        } else {
            ebookmarksIv.setImageResource(R.mipmap.ebook_mark_unselect);
        }

    }

    /**
     * Shows the catalog/bookmark/note popup at four fifths of the screen width: 1080 px becomes
     * 1080 / 5 * 4 = 864 px, with integer division first.
     */
    public void setListPopup(int i) {

        int wp = getWindowManager().getDefaultDisplay().getWidth();
        // `from` is set to LEFT right here, so only the left animation and left gravity branches
        // run.
        from = SearchDetailActivity.Location.LEFT.ordinal();
        mPopup = new PopupWindow(mCatalogMarkNoteListView, wp / 5 * 4, ViewGroup.LayoutParams.MATCH_PARENT, true);

        if (SearchDetailActivity.Location.LEFT.ordinal() == from) {
            mPopup.setAnimationStyle(R.style.AnimationLeftFade);
        } else if (SearchDetailActivity.Location.RIGHT.ordinal() == from) {
            mPopup.setAnimationStyle(R.style.AnimationRightFade);
        }
        ColorDrawable dw = new ColorDrawable(Color.WHITE);
        mPopup.setBackgroundDrawable(dw);
        mPopup.setFocusable(true);
        if (SearchDetailActivity.Location.LEFT.ordinal() == from) {
            // The popup is placed against a freshly inflated copy of the reading layout, 500 px
            // down from the left edge.
            mPopup.showAtLocation(getLayoutInflater().inflate(R.layout.activity_ebookreading, null), Gravity.LEFT, 0, 500);

        } else if (SearchDetailActivity.Location.RIGHT.ordinal() == from) {
            mPopup.showAtLocation(getLayoutInflater().inflate(R.layout.activity_ebookreading, null), Gravity.RIGHT, 0, 500);
        } else if (SearchDetailActivity.Location.BOTTOM.ordinal() == from) {
            mPopup.showAtLocation(getLayoutInflater().inflate(R.layout.activity_ebookreading, null), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        mPopup.setOnDismissListener(new poponDismissListener());
        // The window is dimmed to half opacity while the popup is open; `poponDismissListener`
        // restores it.
        backgroundAlpha(0.5f);  //透明度
    }

    /**
     * Sets the whole activity window's alpha; 0.5 dims it and 1 restores it.
     */
    public void backgroundAlpha(float bgAlpha)  //bgAlpha 透明度；
    {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);//设置灰态效果
    }

    /**
     * Undoes the dimming when the list popup closes, in any way.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    /**
     * Swipe toward the right goes back a page; it is ignored while the search panel covers the
     * page.
     */
    @Override
    public void leftToRight() {
        Log.e("leftToRight", "====leftToRight");
        if (searchResultListRl.getVisibility() == View.GONE) {
            if (page > 0) {
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                int wp = dm.widthPixels;

                // The middle view slides one screen width to the right; the animation's end
                // callback does the page change.
                moveLine(webLists.get(1), 0, wp, "LeftToRight");
            } else {
                Toast.makeText(this, "已经是第一页", Toast.LENGTH_SHORT).show();
                dismissWebDia(false);
            }
        }
    }

    /**
     * Shows the online loading dialog, creating it on first use and reusing it afterwards.
     */
    private void setOnLineWaitting() {

        if (onLineWaittingDia != null) {
            onLineWaittingDia.setMessage("拼命加载中，请稍等...");
            onLineWaittingDia.show();
        } else {
            onLineWaittingDia = new ProgressDialog(this);
            onLineWaittingDia.setMessage("拼命加载中，请稍等...");
            onLineWaittingDia.show();
        }


    }

    /**
     * Swipe toward the left goes forward while `page` is below `pageNoTotal - 1`; with 10 pages,
     * index 9 is the last.
     */
    @Override
    public void rightToLeft() {
        Log.e("rightToLeft", "====rightToLeft");
        if (searchResultListRl.getVisibility() == View.GONE) {
            if (page < pageNoTotal - 1) {
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                int wp = dm.widthPixels;
                moveLine(webLists.get(1), 0, -wp, "RightToLeft");
            } else {
                //已经到最后一页时提示
                if ("true".equals(hasReadPriv)) {
                    Toast.makeText(this, "已经是最后一页", Toast.LENGTH_SHORT).show();
                } else {
                    // For a trial reader the message tells apart a book shorter than the trial, a
                    // reader who is not logged in, and a logged-in reader without purchase.
                    if (pageNoTotal < AppContext.notHavaReadPrivCount) {
                        Toast.makeText(this, "已经是最后一页", Toast.LENGTH_SHORT).show();
                    } else {
                        if (StringUtil.isNull(username))
                            Toast.makeText(this, "未登录只能试读前" + AppContext.notHavaReadPrivCount + "页", Toast.LENGTH_SHORT).show();
                        else
                            Toast.makeText(this, "购买后，可查看全部", Toast.LENGTH_SHORT).show();
                    }
                }
                dismissWebDia(false);
            }
        }


    }

    /**
     * A tap on the page toggles the title and bottom bars together, unless the search panel is
     * open.
     */
    @Override
    public void webViewOnClick() {
        Log.e("webViewOnClick", "====onclick webview");
        if (searchResultListRl.getVisibility() == View.GONE) {
            if (ebookBottom.getVisibility() == View.GONE) {
                ebookBottom.setVisibility(View.VISIBLE);
                ebookTitle.setVisibility(View.VISIBLE);
            } else {
                ebookBottom.setVisibility(View.GONE);
                ebookTitle.setVisibility(View.GONE);
            }
        }

    }

    /**
     * 笔记列表展示
     */
    @Override
    public void showNoteListDatas(List<EbookReadingNoteListBean.DatasBean> datas) {
        // The adapter holds `mDatasList`, so the list is refilled in place before notifying it.
        mDatasList.clear();
        mDatasList.addAll(datas);
        ebookReadingNoteListAdapter.notifyDataSetChanged();

        if (datas.size() != 0) {
            for (int i = 0; i < datas.size(); i++) {
                // Page numbers are only ever added here; a deleted note's page is removed by
                // `showEditDeleteNoteToast` before the reload.
                if (noteList.size() == 0 || !noteList.contains(datas.get(i).getPageno())) {
                    noteList.add(datas.get(i).getPageno());
                }

            }
        }
        // Refreshes the note icon for the current page as soon as the list arrives.
        if (noteList.size() != 0) {

            if (noteList.contains("" + (page + 1))) {
                ebookWritenoteIv.setVisibility(View.VISIBLE);
            } else {
                ebookWritenoteIv.setVisibility(View.GONE);

            }

        } else {
            ebookWritenoteIv.setVisibility(View.GONE);
        }


    }


    /**
     * 书签列表
     */
    @Override
    public void showBookMarksListDatas(List<EbookReadingBookMarkListBean.DatasBean> datas) {
        // Same refresh as for notes: refill in place, merge pages into `markList`, then update the
        // bookmark icon for `page + 1`.
        mBookMarksDataList.clear();
        mBookMarksDataList.addAll(datas);
        ebookReadingBookMarksListAdapter.notifyDataSetChanged();
        if (datas.size() != 0) {
            for (int i = 0; i < datas.size(); i++) {
                if (markList.size() == 0 || !markList.contains(datas.get(i).getPageno())) {
                    markList.add(datas.get(i).getPageno());
                }
            }
        }
        if (markList.size() != 0) {
            if (markList.contains("" + (page + 1))) {
                ebookmarksIv.setImageResource(R.mipmap.ebook_mark_select);
            } else {
                ebookmarksIv.setImageResource(R.mipmap.ebook_mark_unselect);
            }
        } else
            ebookmarksIv.setImageResource(R.mipmap.ebook_mark_unselect);
    }

    /**
     * Success is recognised only by an exact match of the returned message with the success text;
     * on success, the deleted page is dropped and the list for `resType` is reloaded.
     */
    @Override
    public void showEditDeleteNoteToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        if ("成功删除".equals(msg)) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("showname", username);
                jsonObject.put("bookID", bookID);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.i("json--", "json---" + jsonObject.toString());

            if (resType == 2) {
                if (markList.contains(deleteMarkAndNotePageNo)) {
                    // `remove` takes a String here, so it removes one matching page entry rather
                    // than an index.
                    markList.remove(deleteMarkAndNotePageNo);
                }
                ebookReadingPresenter.getBookMarksListDate(jsonObject.toString());
            } else if (resType == 3) {
                if (noteList.contains(deleteMarkAndNotePageNo)) {
                    noteList.remove(deleteMarkAndNotePageNo);
                }
                ebookReadingPresenter.getNoteListDate(jsonObject.toString());
            }
        }
    }

    /**
     * Refills the online catalog in place; the adapter was built in `initDataListRv` over this
     * same list.
     */
    @Override
    public void showBookDirectoryDatas(List<BookDirectoryBean.DatasBean> datas) {
        mBookDirectoryDatas.clear();
        mBookDirectoryDatas.addAll(datas);
        bookDirectoryListAdapter.notifyDataSetChanged();
    }

    /**
     * Search hits shown in the search panel, replaced by a new list on every search.
     */
    List<EbookReadingSearchListBean.DatasBean> mSearchResultDatasList;

    /**
     * For `pageIndex` 0 the results replace the list and end the refresh; later pages are appended
     * and end a load-more.
     */
    @Override
    public void showSearchListDatas(List<EbookReadingSearchListBean.DatasBean> datas) {


        if (pageIndex == 0) {
            mSearchResultDatasList.clear();
            mSearchResultDatasList.addAll(datas);
            ebookReadingSearchListAdapter.notifyDataSetChanged();
            ebookReadingSearchListPtr.refreshComplete();
            // Pages are requested 10 at a time, so a null page or one with fewer than 10 rows
            // turns load-more off.
            if (datas != null && datas.size() < 10 || datas == null) {
                ebookReadingSearchListPtr.setLoadMoreEnable(false);
            } else {
                ebookReadingSearchListPtr.setLoadMoreEnable(true);
            }

        } else {
            mSearchResultDatasList.addAll(datas);
            ebookReadingSearchListAdapter.notifyDataSetChanged();
            if (datas != null && datas.size() < 10 || datas == null) {
                ebookReadingSearchListPtr.loadMoreComplete(false);
            } else {
                ebookReadingSearchListPtr.loadMoreComplete(true);
            }
        }
        // The empty-result view appears only when the first page comes back empty; an empty later
        // page keeps the loaded results.
        if (datas.size() == 0 && pageIndex == 0) {
            ebookReadingSearchListPtr.setVisibility(View.GONE);
            noSearchResource.setVisibility(View.VISIBLE);
        } else {
            ebookReadingSearchListPtr.setVisibility(View.VISIBLE);
            noSearchResource.setVisibility(View.GONE);
        }
    }

    /**
     * The server reported no more results: close whichever refresh or load-more is pending and
     * turn load-more off.
     */
    @Override
    public void showSearchResultNoDataListMore() {
        if (pageIndex == 0) {
            ebookReadingSearchListPtr.refreshComplete();
            ebookReadingSearchListPtr.setLoadMoreEnable(false);
        } else {
            ebookReadingSearchListPtr.loadMoreComplete(false);
        }
        Toast.makeText(EBookReadingActivity.this, "已加载全部数据!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showReadPositionSaveResult(String msg) {
    }

    /**
     * Fetches the next page of 10 results for the same keyword, only while the search panel is
     * showing.
     */
    @Override
    public void loadMore() {
        if (searchResultListRl.getVisibility() == View.VISIBLE) {
            pageIndex = pageIndex + 1;
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("bookID", bookID);
                jsonObject.put("word", keyWord);
                jsonObject.put("pageIndex", pageIndex);
                jsonObject.put("pageSize", "10");

            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.i("json--", "json---" + jsonObject.toString());
            ebookReadingPresenter.getEbookReadingSearchListDate(jsonObject.toString());
        }
    }

    /**
     * RecyclerView展示
     */
    private void initDataListRv(int rtype) {
        ebookReadingListRv.setHasFixedSize(true);
        ebookReadingListRv.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setAutoMeasureEnabled(true);
        ebookReadingListRv.setLayoutManager(manager);
        ebookReadingListRv.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL));
        // Assigning `resType` here means any call, including the reloads in `onActivityResult`,
        // also changes which list the edit/delete and delete-result logic act on.
        resType = rtype;
        if (rtype == 1) {
            // Downloaded books pass `directoryContent` to the adapter and send no request; only
            // online reading fetches the catalog.
            bookDirectoryListAdapter = new BookDirectoryListAdapter(this, mBookDirectoryDatas, directoryContent, isOnlineRead);
            mAdapter = new RecyclerAdapterWithHF(bookDirectoryListAdapter);
            ebookReadingListRv.setAdapter(mAdapter);

            if ("true".equals(isOnlineRead)) {
                JSONObject jsonObjectDirectory = new JSONObject();
                try {
                    jsonObjectDirectory.put("bookID", bookID);


                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ebookReadingPresenter.getBookDirectoryDate(jsonObjectDirectory.toString());
            }
            mAdapter.setOnItemClickListener(this);
        } else if (rtype == 2) {
            ebookReadingBookMarksListAdapter = new EbookReadingBookMarksListAdapter(this, mBookMarksDataList);
            mAdapter = new RecyclerAdapterWithHF(ebookReadingBookMarksListAdapter);
            ebookReadingListRv.setAdapter(mAdapter);

            JSONObject jsonObjectMark = new JSONObject();
            try {
                jsonObjectMark.put("showname", username);
                jsonObjectMark.put("bookID", bookID);


            } catch (JSONException e) {
                e.printStackTrace();
            }
            ebookReadingPresenter.getBookMarksListDate(jsonObjectMark.toString());

            mAdapter.setOnItemClickListener(this);
            // Only bookmark and note rows get long click, which opens the edit/delete popup.
            mAdapter.setOnItemLongClickListener(this);
        } else if (rtype == 3) {
            ebookReadingNoteListAdapter = new EbookReadingNoteListAdapter(this, mDatasList);
            mAdapter = new RecyclerAdapterWithHF(ebookReadingNoteListAdapter);
            ebookReadingListRv.setAdapter(mAdapter);

            JSONObject jsonObjectNote = new JSONObject();
            try {
                jsonObjectNote.put("showname", username);
                jsonObjectNote.put("bookID", bookID);


            } catch (JSONException e) {
                e.printStackTrace();
            }
            ebookReadingPresenter.getNoteListDate(jsonObjectNote.toString());
            mAdapter.setOnItemClickListener(this);
            mAdapter.setOnItemLongClickListener(this);
        }

    }

    /**
     * Opens the edit/delete popup at the bottom and greys the title and bottom bars while it is
     * shown.
     */
    public void setEditDeletePopup() {
        from = SearchDetailActivity.Location.BOTTOM.ordinal();
        if (SearchDetailActivity.Location.BOTTOM.ordinal() == from) {
            mPopupED = new PopupWindow(mEditDeleteView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        } else {
            mPopupED = new PopupWindow(mEditDeleteView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        }
        if (SearchDetailActivity.Location.LEFT.ordinal() == from) {
            mPopupED.setAnimationStyle(R.style.AnimationLeftFade);
        } else if (SearchDetailActivity.Location.RIGHT.ordinal() == from) {
            mPopupED.setAnimationStyle(R.style.AnimationRightFade);
        }
        ColorDrawable dw = new ColorDrawable(Color.WHITE);
        mPopupED.setBackgroundDrawable(dw);
        mPopupED.setFocusable(true);
        if (SearchDetailActivity.Location.LEFT.ordinal() == from) {
            mPopupED.showAtLocation(getLayoutInflater().inflate(R.layout.layout_fm_book_shelf, null), Gravity.LEFT, 0, 500);

        } else if (SearchDetailActivity.Location.RIGHT.ordinal() == from) {
            mPopupED.showAtLocation(getLayoutInflater().inflate(R.layout.layout_fm_book_shelf, null), Gravity.RIGHT, 0, 500);
        } else if (SearchDetailActivity.Location.BOTTOM.ordinal() == from) {
            mPopupED.showAtLocation(getLayoutInflater().inflate(R.layout.layout_fm_book_shelf, null), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        mPopupED.setOnDismissListener(new poponDismissEditDeleteListener());
        bottomLayout.setBackgroundColor(getResources().getColor(R.color.gray_background));
        mTop_ll.setBackgroundColor(getResources().getColor(R.color.layout_top_bottom));
        ebookBottom.setBackgroundColor(getResources().getColor(R.color.layout_top_bottom));
    }

    /**
     * Puts the title and bottom bars back to the reading grey when the edit/delete popup closes.
     */
    class poponDismissEditDeleteListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            bottomLayout.setBackgroundColor(getResources().getColor(R.color.gray_background));
            mTop_ll.setBackgroundColor(getResources().getColor(R.color.ebooktitle_bg_gray));
            ebookBottom.setBackgroundColor(getResources().getColor(R.color.ebooktitle_bg_gray));
        }
    }

    /**
     * Opens the add screen: type "2" adds a bookmark and "3" a note, for a 1-based page, under the
     * request code that reloads both lists on return.
     */
    public void startAddNote(String type, String content, String pageNo) {
        Intent noteIntent = new Intent(this, AddNoteActivity.class);
        noteIntent.putExtra("bookId", bookID);
        noteIntent.putExtra("pageNo", pageNo);
        noteIntent.putExtra("bookInfo", bookInfo);
        noteIntent.putExtra("addContent", content);
        noteIntent.putExtra("resType", type);
        noteIntent.putExtra("pageNoTotal", "" + pageNoTotal);
        startActivityForResult(noteIntent, 234);
    }

    /**
     * Sets up a fresh result list and adapter for the current keyword; the pull-to-refresh
     * layout's refresh handler sends the first-page request.
     */
    private void initSearchResultDataListRv() {
        ebookReadingSearchListRv.setHasFixedSize(true);
        ebookReadingSearchListRv.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setAutoMeasureEnabled(true);
        ebookReadingSearchListRv.setLayoutManager(manager);
        ebookReadingSearchListRv.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL));
        mSearchResultDatasList = new ArrayList<>();
        ebookReadingSearchListAdapter = new EbookReadingSearchListAdapter(this, mSearchResultDatasList, keyWord);
        mAdapter = new RecyclerAdapterWithHF(ebookReadingSearchListAdapter);
        ebookReadingSearchListRv.setAdapter(mAdapter);

        //下拉刷新
        ebookReadingSearchListPtr.setAutoLoadMoreEnable(true);
        ebookReadingSearchListPtr.disableWhenHorizontalMove(true);
        // The 150 ms delay gives the layout time before `autoRefresh` starts the first query
        // through `onRefreshBegin`.
        ebookReadingSearchListPtr.postDelayed(new Runnable() {

            @Override
            public void run() {
                ebookReadingSearchListPtr.autoRefresh(true);
            }
        }, 150);
        ebookReadingSearchListPtr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // A refresh always restarts at result page 0, which `showSearchListDatas` treats
                // as replacing the list.
                pageIndex = 0;

                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("bookID", bookID);
                    jsonObject.put("word", keyWord);
                    jsonObject.put("pageIndex", pageIndex);
                    jsonObject.put("pageSize", "10");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.i("json--", "json---" + jsonObject.toString());
                ebookReadingPresenter.getEbookReadingSearchListDate(jsonObject.toString());
            }
        });
        ebookReadingSearchListPtr.setOnLoadMoreListener(this);
        mAdapter.setOnItemClickListener(this);
    }

    /**
     * Opens the bottom progress popup whose seek bar runs over page indexes, so 120 pages give a
     * range of 0 to 119 and index 0 reads "1 / 120".
     */
    public void setProgressPopup() {
        from = SearchDetailActivity.Location.BOTTOM.ordinal();
        if (SearchDetailActivity.Location.BOTTOM.ordinal() == from) {
            mPopupProgress = new PopupWindow(mProgressView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        } else {
            mPopupProgress = new PopupWindow(mProgressView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        }
        if (SearchDetailActivity.Location.LEFT.ordinal() == from) {
            mPopupProgress.setAnimationStyle(R.style.AnimationLeftFade);
        } else if (SearchDetailActivity.Location.RIGHT.ordinal() == from) {
            mPopupProgress.setAnimationStyle(R.style.AnimationRightFade);
        }
        ColorDrawable dw = new ColorDrawable(Color.WHITE);
        mPopupProgress.setBackgroundDrawable(dw);
        mPopupProgress.setFocusable(true);
        if (SearchDetailActivity.Location.LEFT.ordinal() == from) {
            mPopupProgress.showAtLocation(getLayoutInflater().inflate(R.layout.layout_fm_book_shelf, null), Gravity.LEFT, 0, 500);

        } else if (SearchDetailActivity.Location.RIGHT.ordinal() == from) {
            mPopupProgress.showAtLocation(getLayoutInflater().inflate(R.layout.layout_fm_book_shelf, null), Gravity.RIGHT, 0, 500);
        } else if (SearchDetailActivity.Location.BOTTOM.ordinal() == from) {
            mPopupProgress.showAtLocation(getLayoutInflater().inflate(R.layout.layout_fm_book_shelf, null), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }

        mSeekBar.setMax(pageNoTotal - 1);
        mSeekBar.setProgress(page);
        mProgress_tv.setText((page + 1) + "    /    " + pageNoTotal);
        // Remembers the page the popup opened on, so the cancel button can go back there.
        progressCurrentCount = page;
        mProgressCancel_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel jumps back to the remembered page, reloads all three views and saves that
                // position; `page` itself is not changed here.
                mProgress_tv.setText((progressCurrentCount + 1) + "    /    " + pageNoTotal);
                mSeekBar.setProgress(progressCurrentCount);
                loadType = Load_Type.Load_all;
                setBookInfoContent(progressCurrentCount);
                setReadPositionSave(progressCurrentCount+1);
            }
        });
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mProgress_tv.setText((progress + 1) + "    /    " + pageNoTotal);
                page = progress;
                loadType = Load_Type.Load_all;
                setBookInfoContent(progress);
                setReadPositionSave(progress+1);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Inflates the progress popup content once and keeps its controls for `setProgressPopup`.
     */
    public void initProgressView() {
        mProgressView = LayoutInflater.from(this).inflate(R.layout.layout_ac_ebookreading_progress, null);
        mProgressCancel_img = (ImageView) mProgressView.findViewById(R.id.progress_cancel_img);
        mProgress_tv = (TextView) mProgressView.findViewById(R.id.progress_num_tv);
        mSeekBar = (SeekBar) mProgressView.findViewById(R.id.progress_seekBar);

    }

    /**
     * Font size handed to page loads; the settings buttons keep it between 12 and 36.
     */
    int mFontSize = 14;
    /**
     * Page index recorded when the progress popup opened.
     */
    int progressCurrentCount;
    /**
     * Always three views in previous, current, next order; `changeIndex` swaps in a new list after
     * every swipe.
     */
    private List<RollListenerWebView> webLists;

    /**
     * Opens the bottom settings popup with a 0–255 brightness seek bar and font size buttons.
     */
    public void setSettingPopup() {
        from = SearchDetailActivity.Location.BOTTOM.ordinal();

        if (SearchDetailActivity.Location.BOTTOM.ordinal() == from) {
            mPopupSetting = new PopupWindow(mSettingView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        } else {
            mPopupSetting = new PopupWindow(mSettingView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        }
        if (SearchDetailActivity.Location.LEFT.ordinal() == from) {
            mPopupSetting.setAnimationStyle(R.style.AnimationLeftFade);
        } else if (SearchDetailActivity.Location.RIGHT.ordinal() == from) {
            mPopupSetting.setAnimationStyle(R.style.AnimationRightFade);
        }
        ColorDrawable dw = new ColorDrawable(Color.WHITE);
        mPopupSetting.setBackgroundDrawable(dw);
        mPopupSetting.setFocusable(true);
        if (SearchDetailActivity.Location.LEFT.ordinal() == from) {
            mPopupSetting.showAtLocation(getLayoutInflater().inflate(R.layout.layout_fm_book_shelf, null), Gravity.LEFT, 0, 500);

        } else if (SearchDetailActivity.Location.RIGHT.ordinal() == from) {
            mPopupSetting.showAtLocation(getLayoutInflater().inflate(R.layout.layout_fm_book_shelf, null), Gravity.RIGHT, 0, 500);
        } else if (SearchDetailActivity.Location.BOTTOM.ordinal() == from) {
            mPopupSetting.showAtLocation(getLayoutInflater().inflate(R.layout.layout_fm_book_shelf, null), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }

        mSettingSeekBar.setMax(255);

        mSettingSeekBar.setProgress(cuttentScreenBrightness);
        // Applies the stored brightness to the window when the popup opens, before any slider
        // move.
        setBrightness(this, cuttentScreenBrightness);
        mSettingSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                setBrightness(EBookReadingActivity.this, progress);
                cuttentScreenBrightness = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mFontSize_tv.setText("" + mFontSize);
        mFontSizeAdd_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // At 36 a press gives 37, which is reset to 36 with a toast; within range only the
                // visible view is resized at once, and the neighbours get the size when they are
                // loaded or swiped in.
                mFontSize++;
                if (mFontSize >= 37) {
                    mFontSize = 36;
                    Toast.makeText(EBookReadingActivity.this, "字体已经最大", Toast.LENGTH_LONG).show();
                } else {
                    mFontSize_tv.setText("" + mFontSize);
                    webLists.get(1).changeFont(mFontSize);
                }
            }
        });
        mFontSizeDec_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At 12 a press gives 11, which is reset to 12 with a toast.
                mFontSize--;
                if (mFontSize <= 11) {
                    mFontSize = 12;
                    Toast.makeText(EBookReadingActivity.this, "字体已经最小", Toast.LENGTH_LONG).show();
                } else {
                    mFontSize_tv.setText("" + mFontSize);
                    webLists.get(1).changeFont(mFontSize);
                }

            }
        });
    }


    /**
     * Inflates the settings content once and takes the starting brightness from the system
     * setting.
     */
    public void initSettingView() {
        mSettingView = LayoutInflater.from(this).inflate(R.layout.layout_ac_ebookreading_setting, null);
        mFontSizeAdd_img = (ImageView) mSettingView.findViewById(R.id.setting_fontsize_add_img);
        mFontSizeDec_img = (ImageView) mSettingView.findViewById(R.id.setting_fontsize_dec_img);
        mFontSize_tv = (TextView) mSettingView.findViewById(R.id.setting_fontsize_tv);
        mSettingSeekBar = (SeekBar) mSettingView.findViewById(R.id.setting_seekBar);
        cuttentScreenBrightness = getScreenBrightness(this);

    }

    public void hideSoftKeyboard() {
        // Hides the keyboard only when the window has a decor view with a token.
        View v = getWindow().peekDecorView();
        if (null != v && null != v.getWindowToken()) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Reads the system brightness value, normally 0 to 255, and returns 0 if the setting cannot be
     * read.
     */
    public static int getScreenBrightness(Context context) {
        int nowBrightnessValue = 0;
        ContentResolver contentResolver = context.getContentResolver();
        try {
            nowBrightnessValue = Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return nowBrightnessValue;
    }

    /**
     * Sets brightness for this window only: -1 follows the system, other values map onto 0–1, so
     * 128 gives about 0.502 and 0 is raised to 1, giving 1/255, to keep the screen from going
     * fully dark.
     */
    public static void setBrightness(Activity activity, int brightness) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        if (brightness == -1) {
            lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;// 遵循系统亮度
        } else {
            lp.screenBrightness = (brightness <= 0 ? 1 : brightness) / 255f;
        }
        window.setAttributes(lp);
    }

    /**
     * Runs instead of recreation only when the activity declares that it handles orientation
     * changes; it closes the list popup and reloads the three views for the new orientation once
     * content exists.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // `load_orientation` refills all three views but, unlike `Load_all`, leaves their
        // visibility as it is.
        loadType = Load_Type.load_orientation;
        if (mPopup != null && mPopup.isShowing()) {
            mPopup.dismiss();
        }
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            isOrientation = false;
            if (isLoadOver) {
                setBookInfoContent(page);
            }

        }
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isOrientation = true;
            if (isLoadOver) {
                setBookInfoContent(page);

            }
        }
    }

    /**
     * Any return to request 234 reloads bookmarks and then notes, whatever the result code, which
     * leaves `resType` at 3.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 234) {
            initDataListRv(2);
            initDataListRv(3);
        }

    }

    /**
     * Sends a 1-based page to the server, only for a full reader, online, and not in login mode;
     * the reply goes to the empty `showReadPositionSaveResult`.
     */
    public void setReadPositionSave(int position) {
        if ("true".equals(hasReadPriv) && "true".equals(isOnlineRead) && !isIpLogin) {
            Log.e("page", "===page:"+page);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("showname", username);
                jsonObject.put("bookID", bookID);
                jsonObject.put("pageNo", position);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ebookReadingPresenter.getReadPositionSave(jsonObject.toString());
        }
    }

    public void showWebDia() {
    }

    /**
     * Reports true as soon as any network reports CONNECTED, and false with no connectivity
     * service or no connected network.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo[] networkInfo = connectivityManager.getAllNetworkInfo();
        if (networkInfo != null && networkInfo.length > 0) {
            for (int i = 0; i < networkInfo.length; i++) {
                System.out.println(i + "===状态===" + networkInfo[i].getState());
                System.out.println(i + "===类型===" + networkInfo[i].getTypeName());
                if (networkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Loads the downloaded catalog and page rows in the background and hands them to the activity
     * on the main thread.
     */
    class NewsAsyncTask extends AsyncTask<String, Void, DataTable> {
        private DataTable contentDt = new DataTable();
        private DataTable directoryDt = new DataTable();
        private int pageTotal = 0;

        @Override
        protected DataTable doInBackground(String... strings) {
            directoryDt = DownLoadBl.getLocalDirectoryData(username, bookID);
            contentDt = DownLoadBl.getLocalCountData(username, bookID);

            // The total is the row count of the page table, one row per page.
            pageTotal = contentDt.getRowCount();

            return null;
        }

        @Override
        protected void onPostExecute(DataTable dataRows) {

            // Publishes the tables and total, marks loading done and shows `page`, which is still
            // 0 at this point.
            currentContent = contentDt;
            directoryContent = directoryDt;
            pageNoTotal = pageTotal;
            isLoadOver = true;
            setBookInfoContent(page);

        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }
    }


    /**
     * Fills web views for one load type; the `page` field here is the index passed in and hides
     * the activity's `page`.
     */
    class LoadWebAsyncTask extends AsyncTask<String, Void, DataTable> {

        private int page;
        private String type;

        public LoadWebAsyncTask(int page, String type) {

            this.page = page;
            this.type = type;
        }

        @Override
        protected DataTable doInBackground(String... strings) {
            // A full or rotation load fills slots 0, 1 and 2 with pages `page - 1`, `page` and
            // `page + 1`; for index 0 that is -1, 0 and 1, and the -1 slot is skipped.
            if (type.equals(Load_Type.Load_all.toString()) || Load_Type.load_orientation.toString().equals(type)) {
                for (int i = 0; i < webLists.size(); i++) {
                    RollListenerWebView web = webLists.get(i);
                    String content = getContentText(page - 1 + i);
                    if (content != null)
                        setWeb(content, web, page - 1 + i);
                }
            } else if (Load_Type.load_next.toString().equals(type)) {
                RollListenerWebView web = webLists.get(2);
                String content = getContentText(page + 1);
                if (content != null)
                    setWeb(content, web, page + 1);
            } else if (Load_Type.load_pre.toString().equals(type)) {
                RollListenerWebView web = webLists.get(0);
                String content = getContentText(page - 1);
                if (content != null)
                    setWeb(content, web, page - 1);
            }
            return null;
        }

        @Override
        protected void onPostExecute(DataTable dataRows) {
            // Only a full load resets visibility so that just the middle view shows.
            if (type.equals(Load_Type.Load_all.toString())) {
                webLists.get(1).setVisibility(View.VISIBLE);
                webLists.get(0).setVisibility(View.GONE);
                RollListenerWebView web2 = webLists.get(2);
                web2.setVisibility(View.GONE);
            } else if (Load_Type.load_next.toString().equals(type)) {

            } else if (Load_Type.load_pre.toString().equals(type)) {


            }
            super.onPostExecute(dataRows);

        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        /**
         * Passes the screen size in density-independent units: 1080 px at density 3 gives 360.
         * Also passed are the page index, orientation, font size, online flag and last swipe
         * direction.
         */
        private void setWeb(String contentText, RollListenerWebView webView, int page) {
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            int wp = dm.widthPixels;
            int hp = dm.heightPixels;
            float density = dm.density;
            float sw = wp / density;
            float sh = hp / density;
            Log.e("reading content", "===content:" + contentText);
            webView.loadText(contentText, page, sw, sh, isOrientation, mFontSize, "true".equals(isOnlineRead), fromType);
        }
    }

    /**
     * Slides the current view to `tox` over 500 ms while the neighbour slides in from the opposite
     * side, then on completion makes that neighbour current and loads the new free slot.
     */
    private void moveLine(final RollListenerWebView webView, final float fromx, final float tox, final String from) {

        //view移动动画
        AnimationSet animationSet = new AnimationSet(true);

        TranslateAnimation animation = new TranslateAnimation(fromx, tox, 0, 0);
        animation.setDuration(500);
        animation.setFillBefore(true);
        animationSet.addAnimation(animation);


        //监听动画，同时移入下一个页面
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

                RollListenerWebView wv = null;

                // The incoming view runs from `-tox` to 0: for a forward swipe `tox` is minus the
                // width, so the next page enters from the right edge.
                TranslateAnimation animationN = new TranslateAnimation(-tox, 0, 0, 0);
                animationN.setDuration(500);
                animationN.setFillBefore(false);

                if ("LeftToRight".equals(from)) {
                    webLists.get(0).setVisibility(View.VISIBLE);
                    wv = webLists.get(0);
                } else if ("RightToLeft".equals(from)) {
                    webLists.get(2).setVisibility(View.VISIBLE);
                    wv = webLists.get(2);
                }
                if (wv != null)
                    wv.startAnimation(animationN);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // Order matters here: the list is rotated before `page` changes and the load
                // starts, so the load fills the view that just left the screen.
                if ("LeftToRight".equals(from)) {

                    webLists.get(0).setVisibility(View.VISIBLE);
                    webLists.get(1).setVisibility(View.GONE);
                    webLists.get(2).setVisibility(View.GONE);
                    webLists.get(0).changeFont(mFontSize);
                    // Initial scale is in percent, so a default scale of 2.0 is applied as 200.
                    webLists.get(0).setInitialScale((int) (defalutScale * 100));
                    changeIndex(from);

                    fromType = "LeftToRight";
                    loadType = Load_Type.load_pre;
                    // Decrements `page` before loading, then saves the new 1-based position.
                    setBookInfoContent(--page);
                    setReadPositionSave(page + 1);
                } else if ("RightToLeft".equals(from)) {
                    webLists.get(2).setVisibility(View.VISIBLE);
                    webLists.get(1).setVisibility(View.GONE);
                    webLists.get(0).setVisibility(View.GONE);
                    webLists.get(2).changeFont(mFontSize);
                    webLists.get(2).setInitialScale((int) (defalutScale * 100));
                    changeIndex(from);

                    fromType = "RightToLeft";

                    loadType = Load_Type.load_next;
                    // Increments `page` before loading the new next page and saving the position.
                    setBookInfoContent(++page);
                    setReadPositionSave(page + 1);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        webView.startAnimation(animation);
    }

    /**
     * Rotates the three views by building a new list: after a backward swipe the old previous
     * becomes current, the old current becomes next, and the old next becomes the free previous
     * slot; a forward swipe rotates the other way, and any other direction leaves the list
     * unchanged.
     */
    private void changeIndex(String formType) {
        RollListenerWebView webView = webLists.get(0);
        RollListenerWebView webView1 = webLists.get(1);
        RollListenerWebView webView2 = webLists.get(2);
        if ("LeftToRight".equals(formType)) {
            webLists = new ArrayList<>();
            webLists.add(webView2);
            webLists.add(webView);
            webLists.add(webView1);
        } else if ("RightToLeft".equals(formType)) {
            webLists = new ArrayList<>();
            webLists.add(webView1);
            webLists.add(webView2);
            webLists.add(webView);
        }
    }
}
