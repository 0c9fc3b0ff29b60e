/*
 * Fetches one shop book's detail through SingleBookDetailPresenter, shows it, and turns taps into
 * buying, reading, adding to favorites and downloading. initViews attaches the presenter, binds
 * the adapters to the shown lists and sends the detail request. The presenter replies through
 * showBookDetail, which stores the book, productSN and purchase flag, refills the full directory
 * and comment lists, and lets showDirectory and showComments copy a folded or full subset into the
 * lists the adapters read. Collecting and downloading need a login and a loaded book, and their
 * replies come back through showFavoritesTypeListDatas or showDownloadCheckResult. Every reply
 * callback except complete dismisses the waiting dialog first.
 */
package com.fenvoza.ebook.app.module.shopping.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fenvoza.android.widget.MarqueeTextView;
import com.fenvoza.ebook.app.Config;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.adapter.CommentAdapter;
import com.fenvoza.ebook.app.adapter.DirectoryAdapter;
import com.fenvoza.ebook.app.adapter.FavoritesTypeListAdapter;
import com.fenvoza.ebook.app.common.base.BaseActivity;
import com.fenvoza.ebook.app.common.utils.Util;
import com.fenvoza.ebook.app.common.widget.interf.OnItemClickListener;
import com.fenvoza.ebook.app.model.entity.FavoritesTypeListBean;
import com.fenvoza.ebook.app.model.entity.SingleBookDetailBean;
import com.fenvoza.ebook.app.module.book.ui.activity.EBookReadingActivity;
import com.fenvoza.ebook.app.module.book.ui.activity.EbookDetailActivity;
import com.fenvoza.ebook.app.module.download.DownloadUtil;
import com.fenvoza.ebook.app.module.favorites.ui.activity.AddFavoritesActivity;
import com.fenvoza.ebook.app.module.login.ui.activity.LoginActivity;
import com.fenvoza.ebook.app.module.shopping.presenter.SingleBookDetailContract;
import com.fenvoza.ebook.app.module.shopping.presenter.SingleBookDetailPresenter;
import com.fenvoza.framework.utility.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商城单本图书详情：简介、目录、评论，购买、试读；已购时收藏、在线阅读和下载。打开时带 "goodsID"。
 * Its views come from the checked-in SingleBookDetailActivity_ViewBinding.
 */
public class SingleBookDetailActivity extends BaseActivity implements SingleBookDetailContract.View {

    /** Rows shown while the directory and the comments are folded. */
    private static final int FOLDED_DIRECTORY_COUNT = 4;
    /**
     * With one row kept while folded, the comment expand arrow shows only when there are two or
     * more comments.
     */
    private static final int FOLDED_COMMENT_COUNT = 1;

    RelativeLayout rlBack;
    MarqueeTextView tvTitle;
    ImageView headRightIv;
    RelativeLayout rlSearch;
    ImageView acSingleBookDetailCoverIv;
    ImageView acSingleBookDetailStatusIv;
    TextView acSingleBookDetailBooktitleTv;
    TextView acSingleBookDetailBoocodeTv;
    TextView acSingleBookDetailRestypeTv;
    TextView acSingleBookDetailPublishdateTv;
    TextView acSingleBookDetailImplTv;
    TextView acSingleBookDetailUnitTv;
    TextView acSingleBookDetailCurrentpriceTv;
    TextView acSingleBookDetailMktpriceTv;
    TextView acSingleBookDetailBuyTv;
    TextView acSingleBookDetailBuyFreereadTv;
    ImageView fmDirectoryExpand;
    ImageView fmCommentListExpandIv;
    LinearLayout acSingleBookDetailBuyLl;
    LinearLayout acSingleBookDetailBuiedLl;
    TextView acSingleBookDetailCollectTv;
    TextView acSingleBookDetailOnlinereadTv;
    TextView acSingleBookDetailDownloadTv;
    View acSingleBookDetailBottomLine;
    TextView acSingleBookDetailAbolishdateTv;
    View acSingleBookDetailSummaryLine;
    LinearLayout acSingleBookDetailSummaryLl;
    View acSingleBookDetailCatatlogLine;
    LinearLayout acSingleBookDetailCatalogLl;
    TextView acSingleBookDetailCommentCountTv;
    View acSingleBookDetailCommentLine;
    LinearLayout acSingleBookDetailCommentLl;
    TextView fmSummryShortTv;
    TextView fmSummryLongTv;
    FrameLayout fmSummryDescFl;
    ImageView fmSummryExpand;
    RecyclerView rmDirectoryRv;
    RecyclerView fmCommentListRv;
    TextView acSingleBookDetailSummaryTv;
    TextView acSingleBookDetailCatalogTv;

    /**
     * Attached in initViews before the first request and detached in onDestroy; the view callbacks
     * below are the presenter's replies.
     */
    SingleBookDetailPresenter singleBookDetailPresenter;
    String goodsID;
    /**
     * Null until showBookDetail runs; it is passed with goodsID to the payment screen.
     */
    String productSN;
    /**
     * Refreshed by checkLogin on each guarded tap, so the favorites, favorites-add and download
     * requests use the login as of the last check.
     */
    String username;
    /**
     * Chooses which bottom bar shows, and whether online reading is opened with reading privilege.
     */
    boolean isBuyed;
    /**
     * The first entry of the detail list, or null until a non-empty list arrives; read, collect
     * and download all do nothing while it is null.
     */
    SingleBookDetailBean.EbookdetailBean book;

    /**
     * Full lists hold everything the server sent; the shown lists are the objects handed to the
     * adapters, so they are only cleared and refilled in place, never reassigned, or the adapters
     * would keep drawing the old list.
     */
    List<SingleBookDetailBean.BookdirectoryBean> directoryList = new ArrayList<>();
    List<SingleBookDetailBean.BookdirectoryBean> shownDirectoryList = new ArrayList<>();
    List<SingleBookDetailBean.CommentlistBean> commentList = new ArrayList<>();
    List<SingleBookDetailBean.CommentlistBean> shownCommentList = new ArrayList<>();
    DirectoryAdapter directoryAdapter;
    CommentAdapter commentAdapter;
    /**
     * Both start false, so the directory and comments open folded, and the flags keep their state
     * across a reload.
     */
    boolean isShowAllDirectory;
    boolean isShowAllComment;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_single_book_detail;
    }

    @Override
    protected void initViews() {
        tvTitle.setText(getResources().getString(R.string.ebookdetail_title));
        rlSearch.setVisibility(View.INVISIBLE);
        goodsID = getIntent().getStringExtra("goodsID");
        singleBookDetailPresenter = new SingleBookDetailPresenter();
        // The view must be attached before getSingleBookDetail, because the reply is delivered to
        // it.
        singleBookDetailPresenter.attachView(this);

        directoryAdapter = new DirectoryAdapter(shownDirectoryList, this);
        rmDirectoryRv.setLayoutManager(new LinearLayoutManager(this));
        rmDirectoryRv.setNestedScrollingEnabled(false);
        rmDirectoryRv.setAdapter(directoryAdapter);
        commentAdapter = new CommentAdapter(shownCommentList, this);
        fmCommentListRv.setLayoutManager(new LinearLayoutManager(this));
        fmCommentListRv.setNestedScrollingEnabled(false);
        fmCommentListRv.setAdapter(commentAdapter);
        // setFlags replaces all paint flags, so anti-aliasing is set again together with
        // strike-through for the market price.
        acSingleBookDetailMktpriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // A null section only colours the summary tab; nothing is scrolled while the page is still
        // empty.
        selectTab(0, null);

        showWaitingDialog(getResources().getString(R.string.dialog_text));
        JSONObject json = new JSONObject();
        try {
            json.put("showname", Config.getValue(this, "showName"));
            json.put("goodsID", goodsID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request carries the stored showName and the goodsID from the launching intent.
        singleBookDetailPresenter.getSingleBookDetail(json.toString());
    }

    @Override
    public void showBookDetail(List<SingleBookDetailBean.EbookdetailBean> bookdetailBeanList,
                               ArrayList<SingleBookDetailBean.BookdirectoryBean> bookdirectoryBeanList,
                               ArrayList<SingleBookDetailBean.CommentlistBean> commentlistBeanList,
                               boolean isalreadypurchased, String productSN, int goodsId, int productId) {
        dismissWaitingDialog();
        this.productSN = productSN;
        isBuyed = isalreadypurchased;
        // Exactly one of the buy bar and the bought bar is visible after each reply.
        acSingleBookDetailBuyLl.setVisibility(isBuyed ? View.GONE : View.VISIBLE);
        acSingleBookDetailBuiedLl.setVisibility(isBuyed ? View.VISIBLE : View.GONE);
        // On a null or empty detail list the header keeps its previous contents and book keeps its
        // previous value.
        if (bookdetailBeanList != null && !bookdetailBeanList.isEmpty()) {
            book = bookdetailBeanList.get(0);
            Glide.with(this).load(book.getLogofile()).centerCrop().diskCacheStrategy(DiskCacheStrategy.RESULT).crossFade()
                    .placeholder(R.mipmap.ebook_loading).error(R.mipmap.book_default).into(acSingleBookDetailCoverIv);
            // Abolish codes "1", "2" and "3" each pick a status badge; any other value leaves the
            // badge image unchanged. The same code is passed to the reader as bookStatus.
            if ("1".equals(book.getAbolish())) {
                acSingleBookDetailStatusIv.setImageResource(R.mipmap.search_impl_bg);
            } else if ("2".equals(book.getAbolish())) {
                acSingleBookDetailStatusIv.setImageResource(R.mipmap.search_publish_bg);
            } else if ("3".equals(book.getAbolish())) {
                acSingleBookDetailStatusIv.setImageResource(R.mipmap.search_abolish_bg);
            }
            acSingleBookDetailBooktitleTv.setText(Util.ToDBC(book.getTitle()));
            acSingleBookDetailBoocodeTv.setText(book.getBookcode());
            acSingleBookDetailRestypeTv.setText(book.getMetavalue_classifyname());
            acSingleBookDetailUnitTv.setText(book.getOrganization());
            // Each date falls back to "--" through date() when the server sent none.
            acSingleBookDetailPublishdateTv.setText("发布日期：" + date(book.getPublishdate()));
            acSingleBookDetailImplTv.setText("实施日期：" + date(book.getImplementationtime()));
            acSingleBookDetailAbolishdateTv.setText("废止日期：" + date(book.getAbolishdate()));
            acSingleBookDetailCurrentpriceTv.setText("￥" + book.getPrice());
            acSingleBookDetailMktpriceTv.setText("￥" + book.getMktprice());
            // The HTML body becomes plain text, and null becomes empty. Both summary views get the
            // same text; onClick toggles which one is visible.
            String summary = book.getBodytext() == null ? "" : Html.fromHtml(book.getBodytext()).toString();
            fmSummryShortTv.setText(summary);
            fmSummryLongTv.setText(summary);
        }
        // Lists are replaced, not appended to, so a second reply does not duplicate rows; a null
        // list leaves them empty.
        directoryList.clear();
        if (bookdirectoryBeanList != null) {
            directoryList.addAll(bookdirectoryBeanList);
        }
        commentList.clear();
        if (commentlistBeanList != null) {
            commentList.addAll(commentlistBeanList);
        }
        // The count comes from the full comment list, so it does not change when comments are
        // folded.
        acSingleBookDetailCommentCountTv.setText(getResources().getString(R.string.ebookdetail_comment_count, commentList.size()));
        showDirectory();
        showComments();
    }

    private String date(String time) {
        // Missing dates show "--"; anything else goes through Util.subStr.
        return StringUtil.isNotNull(time) ? Util.subStr(time) : "--";
    }

    /**
     * Rebuilds the visible directory from directoryList and the fold flag. For example, 10 entries
     * folded show the first 4 with a down arrow; 3 entries show all 3, and the arrow is INVISIBLE,
     * keeping its space but not clickable.
     */
    private void showDirectory() {
        shownDirectoryList.clear();
        // subList is only a view, but addAll copies its elements, so a later directoryList.clear
        // cannot disturb the shown list.
        shownDirectoryList.addAll(isShowAllDirectory ? directoryList
                : directoryList.subList(0, Math.min(FOLDED_DIRECTORY_COUNT, directoryList.size())));
        directoryAdapter.notifyDataSetChanged();
        fmDirectoryExpand.setImageResource(isShowAllDirectory ? R.mipmap.up_bg : R.mipmap.down_bg);
        fmDirectoryExpand.setVisibility(directoryList.size() > FOLDED_DIRECTORY_COUNT ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Same folding as the directory with a limit of one: 0 comments shows nothing, 1 shows it, 2
     * or more show the first until expanded.
     */
    private void showComments() {
        shownCommentList.clear();
        shownCommentList.addAll(isShowAllComment ? commentList
                : commentList.subList(0, Math.min(FOLDED_COMMENT_COUNT, commentList.size())));
        commentAdapter.notifyDataSetChanged();
        fmCommentListExpandIv.setImageResource(isShowAllComment ? R.mipmap.up_bg : R.mipmap.down_bg);
        fmCommentListExpandIv.setVisibility(commentList.size() > FOLDED_COMMENT_COUNT ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Marks the tab (0 简介, 1 目录, 2 评论) and scrolls its section to the top of the page.
     */
    private void selectTab(int tab, View section) {
        int blue = getResources().getColor(R.color.head_blue);
        int gray = getResources().getColor(R.color.home_gray_text);
        int line = getResources().getColor(R.color.catalog_mark_note_top);
        // The chosen tab gets blue text and a blue underline; the others get gray text and the
        // plain line colour.
        acSingleBookDetailSummaryTv.setTextColor(tab == 0 ? blue : gray);
        acSingleBookDetailCatalogTv.setTextColor(tab == 1 ? blue : gray);
        acSingleBookDetailCommentCountTv.setTextColor(tab == 2 ? blue : gray);
        acSingleBookDetailSummaryLine.setBackgroundColor(tab == 0 ? blue : line);
        acSingleBookDetailCatatlogLine.setBackgroundColor(tab == 1 ? blue : line);
        acSingleBookDetailCommentLine.setBackgroundColor(tab == 2 ? blue : line);
        if (section != null) {
            EbookDetailActivity.scrollToSection(section);
        }
    }

    /**
     * Dispatches by view id; ids not listed here are ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.ac_single_book_detail_summary_ll:
                selectTab(0, fmSummryDescFl);
                break;
            case R.id.ac_single_book_detail_catalog_ll:
                // The directory and comment sections are reached through the parent of their
                // expand arrows.
                selectTab(1, (View) fmDirectoryExpand.getParent());
                break;
            case R.id.ac_single_book_detail_comment_ll:
                selectTab(2, (View) fmCommentListExpandIv.getParent());
                break;
            case R.id.fm_summry_expand:
                // Toggles from the long view's current visibility, so the first tap opens
                // whichever view the layout hides.
                boolean showLong = fmSummryLongTv.getVisibility() != View.VISIBLE;
                fmSummryLongTv.setVisibility(showLong ? View.VISIBLE : View.GONE);
                fmSummryShortTv.setVisibility(showLong ? View.GONE : View.VISIBLE);
                fmSummryExpand.setImageResource(showLong ? R.mipmap.up_bg : R.mipmap.down_bg);
                break;
            case R.id.fm_directory_expand:
                isShowAllDirectory = !isShowAllDirectory;
                showDirectory();
                break;
            case R.id.fm_comment_list_expand_iv:
                isShowAllComment = !isShowAllComment;
                showComments();
                break;
            case R.id.ac_single_book_detail_buy_tv:
                // Without a login the user is sent to LoginActivity, and the purchase has to be
                // tapped again afterwards.
                if (checkLogin()) {
                    Intent intent = new Intent(this, ConfirmPaymentActivity.class);
                    intent.putExtra("goodsID", goodsID);
                    intent.putExtra("productSN", productSN);
                    startActivity(intent);
                }
                break;
            case R.id.ac_single_book_detail_buy_freeread_tv:
                // Free reading always opens without reading privilege, even for a bought book.
                read("false");
                break;
            case R.id.ac_single_book_detail_onlineread_tv:
                read(isBuyed ? "true" : "false");
                break;
            case R.id.ac_single_book_detail_collect_tv:
                // Asks for the user's favorites folders; the reply opens the folder chooser in
                // showFavoritesTypeListDatas.
                if (checkLogin() && book != null) {
                    JSONObject json = new JSONObject();
                    try {
                        json.put("showname", username);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    showWaitingDialog(getResources().getString(R.string.dialog_text));
                    singleBookDetailPresenter.getFavoritesTypeListDate(json.toString());
                }
                break;
            case R.id.ac_single_book_detail_download_tv:
                // Asks the server whether this user may download the book; a success continues in
                // showDownloadCheckResult.
                if (checkLogin() && book != null) {
                    JSONObject json = new JSONObject();
                    try {
                        json.put("showname", username);
                        json.put("bookID", book.getBookid());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    showWaitingDialog(getResources().getString(R.string.dialog_text));
                    singleBookDetailPresenter.getDownloadCheck(json.toString());
                }
                break;
        }
    }

    private boolean checkLogin() {
        // Reads the stored name on each call, so a login finished in LoginActivity counts on the
        // next tap; an empty name returns false.
        username = Config.getValue(this, "showName");
        if (StringUtil.isEmpty(username)) {
            startActivity(new Intent(this, LoginActivity.class));
            return false;
        }
        return true;
    }

    /**
     * hasReadPriv is passed as the string "true" or "false", and bookInfo as code and title joined
     * by a colon. onLineRead is always "true" from this screen.
     */
    private void read(String hasReadPriv) {
        if (book == null) {
            return;
        }
        Intent readIntent = new Intent(this, EBookReadingActivity.class);
        readIntent.putExtra("bookId", book.getBookid());
        readIntent.putExtra("bookInfo", book.getBookcode() + ":" + book.getTitle());
        readIntent.putExtra("hasReadPriv", hasReadPriv);
        readIntent.putExtra("onLineRead", "true");
        readIntent.putExtra("bookStatus", book.getAbolish());
        readIntent.putExtra("title", book.getTitle());
        startActivity(readIntent);
    }

    /**
     * The message of a successful check is the book's offline-reading end date.
     */
    @Override
    public void showDownloadCheckResult(String msg) {
        // Only reached as the reply to a download check, which is sent only when book was
        // non-null. The message is handed to DownloadUtil as the offline end date.
        dismissWaitingDialog();
        DownloadUtil.startBook(this, book.getBookid(), username, book.getTitle(), book.getBookcode(),
                book.getPublishdate(), book.getImplementationtime(), book.getAbolishdate(), book.getAbolish(), msg);
        Toast.makeText(this, getResources().getString(R.string.ebookdetail_download_added), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showFavoritesTypeListDatas(final List<FavoritesTypeListBean.DatasBean> datasBeanList) {
        dismissWaitingDialog();
        // The folder list is built in code and used as the whole body of the dialog.
        RecyclerView folderRv = new RecyclerView(this);
        folderRv.setLayoutManager(new LinearLayoutManager(this));
        FavoritesTypeListAdapter adapter = new FavoritesTypeListAdapter(this, datasBeanList);
        folderRv.setAdapter(adapter);
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.ebookdetail_choose_favorites))
                .setView(folderRv)
                .setPositiveButton(getResources().getString(R.string.ebookdetail_new_favorites), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The positive button only opens AddFavoritesActivity; it does not add
                        // this book.
                        startActivity(new Intent(SingleBookDetailActivity.this, AddFavoritesActivity.class));
                    }
                })
                .setNegativeButton(getResources().getString(R.string.screens_cancel), null)
                .create();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClickListener(int position) {
                // The chooser closes before the add request, so the waiting dialog is not left
                // under it.
                dialog.dismiss();
                JSONObject json = new JSONObject();
                try {
                    json.put("showname", username);
                    json.put("bookID", book.getBookid());
                    // position indexes datasBeanList, the same list the adapter was built from.
                    json.put("favoriteTypeID", datasBeanList.get(position).getId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                showWaitingDialog(getResources().getString(R.string.dialog_text));
                singleBookDetailPresenter.getFavoritesAdd(json.toString());
            }
        });
        dialog.show();
    }

    @Override
    public void showFavoritesAddRes(String msg) {
        dismissWaitingDialog();
        // Concatenating with "" turns a null message into the text "null" instead of passing null
        // to the toast.
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
    }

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
        // Pairs with attachView in initViews; the null check covers an activity destroyed before
        // initViews ran.
        super.onDestroy();
        if (singleBookDetailPresenter != null) {
            singleBookDetailPresenter.detachView();
        }
    }
}
