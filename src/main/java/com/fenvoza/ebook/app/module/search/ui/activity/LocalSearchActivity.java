/*
 * Searches the current user's locally stored books for a keyword and lists the matches, and
 * tapping a row opens EbookDetailActivity with that book's id. On the keyboard search action, the
 * keyboard is hidden and blank input gets a toast. Otherwise, initLoaclDatas queries DownLoadBl
 * with the trimmed text and the userName read in initViews, then maps each DataTable row to a
 * FavoritesTypeListBean.DatasBean. initLoaclDatasRv then installs a new adapter over that list. A
 * search with no rows hides the list and shows the noResource placeholder instead.
 */
package com.fenvoza.ebook.app.module.search.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.fenvoza.ebook.app.Config;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.adapter.BookShelfLocalSearchAdapter;
import com.fenvoza.ebook.app.bl.DownLoadBl;
import com.fenvoza.ebook.app.common.base.BaseActivity;
import com.fenvoza.ebook.app.common.utils.RecycleViewDivider;
import com.fenvoza.ebook.app.model.entity.FavoritesTypeListBean;
import com.fenvoza.ebook.app.module.book.ui.activity.EbookDetailActivity;
import com.fenvoza.framework.data.DataTable;

import java.util.ArrayList;
import java.util.List;

public class LocalSearchActivity extends BaseActivity  implements TextView.OnEditorActionListener, OnLoadMoreListener, RecyclerAdapterWithHF.OnItemClickListener{

    @BindView(R.id.rl_search_back)
    RelativeLayout rlSearchBack;
    @BindView(R.id.tv_title)
    EditText tvTitle;
    @BindView(R.id.search_iv)
    ImageView searchIv;
    @BindView(R.id.ac_local_search_rv)
    RecyclerView acLocalSearchRv;
    /**
     * This placeholder is shown only when a search returns no rows. It is hidden when the view is
     * set up.
     */
    private View noResource;


    RecyclerAdapterWithHF adapterWithHF;
    BookShelfLocalSearchAdapter bookShelfFavoritesAdapter;
    /**
     * A new list is built for each search that finds rows. onItemClick indexes into it, so it must
     * be the same list the current adapter shows.
     */
    List<FavoritesTypeListBean.DatasBean> localDatasList;
    private String userName;
    DataTable dt;
    private static final String TAG = "LocalSearchActivity";


    @Override
    protected int getLayoutId() {
        return R.layout.layout_ac_local_search;
    }

    @Override
    protected void initViews() {
        tvTitle.setOnEditorActionListener(this);
        noResource=findViewById(R.id.noresource_search_result);
        noResource.setVisibility(View.GONE);
        // Read once from Config under "showName". Every search on this page is scoped to this
        // value.
        userName = Config.getValue(this, "showName");
    }


    @OnClick({R.id.rl_search_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_search_back:
                finish();
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        doWhichOperation(actionId);

        // Returns true for every action id, so the IME action is always consumed.
        return true;
    }

    private void doWhichOperation(int actionCode) {
        switch (actionCode) {
            case EditorInfo.IME_ACTION_SEARCH:
                hideSoftKeyboard();
                // The text is trimmed first, so whitespace-only input counts as empty.
                if ("".equals(tvTitle.getText().toString().trim())) {
                    Toast.makeText(this, "请输入搜索关键词", Toast.LENGTH_SHORT).show();
                } else {
                    initLoaclDatas(tvTitle.getText().toString().trim());
                    // After searching, the box is replaced with the trimmed text and the cursor
                    // moved to its end. For example, " law " becomes "law" with the cursor at
                    // position 3.
                    tvTitle.setText(tvTitle.getText().toString().trim());
                    tvTitle.setSelection(tvTitle.getText().toString().trim().length());
                }
                break;
            case EditorInfo.IME_ACTION_SEND:
                Log.e("BALLACK", "IME_ACTION_SEND");
                break;
            default:
                break;
        }
    }

    @Override
    public void showFailsMsg(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError() {

    }

    @Override
    public void loadMore() {
        
    }

    @Override
    public void complete() {

    }

    @Override
    public void onItemClick(RecyclerAdapterWithHF parent, RecyclerView.ViewHolder holder, int position) {
        Intent intent1 = new Intent(LocalSearchActivity.this, EbookDetailActivity.class);
        intent1.putExtra("bookid", localDatasList.get(position).getBookid());
        startActivity(intent1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SwipeBackHelper.getCurrentPage(this)
                .setSwipeBackEnable(false)
                .setDisallowInterceptTouchEvent(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 从本地检索搜索内容
     */
    public void initLoaclDatas(String searchText){
        // The DataTable holds the matching rows for this keyword and user.
        dt = DownLoadBl.initSearchDownloadData(searchText, userName);

        Log.e(TAG, "===count:"+dt.getRowCount());
        //无本地资源
        if (dt == null || dt.getRowCount() == 0) {
            acLocalSearchRv.setVisibility(View.GONE);
            noResource.setVisibility(View.VISIBLE);
        } else {
            acLocalSearchRv.setVisibility(View.VISIBLE);
            noResource.setVisibility(View.GONE);
            // A fresh list is built rather than clearing the old one, so the old adapter keeps its
            // data until it is replaced below.
            localDatasList=new ArrayList<>();
            for (int i = 0; i < dt.getRowCount(); i++) {
                FavoritesTypeListBean.DatasBean datasBean=new FavoritesTypeListBean.DatasBean();
                // The DataTable column names differ from the bean setters: id fills bookid,
                // implementtime fills implementation time, publishtime fills publish date,
                // scraptime fills abolish date, and status fills abolish.
                datasBean.setTitle(dt.get(i).getString("title"));
                datasBean.setBookcode(dt.get(i).getString("bookcode"));
                datasBean.setBookid(dt.get(i).getString("id"));
                datasBean.setImplementationtime(dt.get(i).getString("implementtime"));
                datasBean.setPublishdate(dt.get(i).getString("publishtime"));
                datasBean.setAddtime(dt.get(i).getString("addtime"));
                datasBean.setAbolishdate(dt.get(i).getString("scraptime"));
                datasBean.setAbolish(dt.get(i).getString("status"));
                localDatasList.add(datasBean);
            }
            // The keyword is passed along so the adapter receives it with the results.
            initLoaclDatasRv(searchText);
        }
        }
    /**
     * 加载本地数据库检索结果数据
     */
    private void initLoaclDatasRv(String keyWord) {

        acLocalSearchRv.setVisibility(View.VISIBLE);
        acLocalSearchRv.setHasFixedSize(true);
        acLocalSearchRv.setNestedScrollingEnabled(false);
        LinearLayoutManager staggeredGridLayoutManager = new LinearLayoutManager(this);
        // Auto-measure is enabled together with nested scrolling being disabled.
        staggeredGridLayoutManager.setAutoMeasureEnabled(true);
        acLocalSearchRv.setLayoutManager(staggeredGridLayoutManager);
        acLocalSearchRv.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL));
        bookShelfFavoritesAdapter = new BookShelfLocalSearchAdapter(localDatasList, this,keyWord);
        // The adapter is wrapped in RecyclerAdapterWithHF, which supplies the item click callback.
        // Registering this activity routes taps to onItemClick.
        adapterWithHF = new RecyclerAdapterWithHF(bookShelfFavoritesAdapter);
        acLocalSearchRv.setAdapter(adapterWithHF);
        adapterWithHF.setOnItemClickListener(this);
    }
    /**
     * 隐藏系统键盘
     */
    public void hideSoftKeyboard() {
        // peekDecorView returns null rather than creating the decor when it does not exist yet.
        // Hiding also needs a window token, so nothing happens before the view is attached.
        View view = LocalSearchActivity.this.getWindow().peekDecorView();
        if (view != null) {
            if (view.getWindowToken() != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

}
