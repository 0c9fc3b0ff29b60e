/*
 * Shows a two-pane browser of book categories. initViews attaches a presenter, opens a waiting
 * dialog and requests the category tree. The presenter then calls showBookClassifyData,
 * showFailsMsg or showError, and each of these closes the dialog. On success the left list shows
 * top-level categories; choosing one rebuilds the right list with its children and records the
 * fields the "check more" button sends. Tapping a child opens BookClassifyListActivity for a leaf
 * or a childless node, and BookClassifyDetailActivity when it has children of its own.
 */
package com.fenvoza.ebook.app.module.reading.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.jude.swipbackhelper.SwipeBackHelper;
import com.fenvoza.android.widget.MarqueeTextView;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.adapter.ClassifyMainAdapter;
import com.fenvoza.ebook.app.adapter.ClassifyMoreAdapter;
import com.fenvoza.ebook.app.common.base.BaseActivity;
import com.fenvoza.ebook.app.model.entity.BookClassifyBean;
import com.fenvoza.ebook.app.module.reading.presenter.BookClassifyContract;
import com.fenvoza.ebook.app.module.reading.presenter.BookClassifyPresenter;
import com.fenvoza.ebook.app.module.search.ui.activity.HistorySearchActivity;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 图书分类主界面
 */
public class BookClassifyActivity extends BaseActivity implements BookClassifyContract.View {
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.tv_title)
    MarqueeTextView tvTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.classify_main_list)
    ListView classifyMainlist;
    @BindView(R.id.classify_more_list)
    ListView classifyMorelist;
    @BindView(R.id.ac_book_classify_checkmore_tv)
    LinearLayout acBookClassifyCheckmoreTv;
    /**
     * Top-level categories from the presenter. The list object is kept and only its contents are
     * replaced, and pos indexes into it.
     */
    private ArrayList<BookClassifyBean.DatasBeanXXX> oneListData;
    private ArrayList<BookClassifyBean.DatasBeanXXX.DatasBeanXX> secondListData;

    ClassifyMainAdapter mainAdapter;
    ClassifyMoreAdapter moreAdapter;

    BookClassifyPresenter bookClassifyPresenter;

    /**
     * alias, pTitle and subLibId describe the selected top-level category and are what "check
     * more" sends; title is only ever set to an empty string.
     */
    String alias;
    String title;
    String subLibId;
    /**
     * pos is the selected left-row index and must stay valid in oneListData; pos1 is the last
     * tapped right-row index.
     */
    int pos = 0;
    int pos1 = 0;
    String pTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_ac_book_classify;
    }



    @Override
    public void complete() {

    }

    @Override
    protected void initViews() {
        tvTitle.setText(getResources().getString(R.string.bookclassify));
        oneListData = new ArrayList<>();
        secondListData = new ArrayList<>();
        bookClassifyPresenter = new BookClassifyPresenter();
        // The view is attached before the request so the presenter's callbacks have somewhere to
        // deliver.
        bookClassifyPresenter.attachView(this);
        showWaitingDialog(getResources().getString(R.string.dialog_text));
        // The result arrives later in showBookClassifyData, which builds both lists; nothing is
        // shown until then.
        bookClassifyPresenter.getClassifyData("");
    }



    /**
     * Runs on every data delivery and rebuilds the adapter and listeners. It needs oneListData to
     * be non-empty, because get(0) and get(pos) throw on an empty list.
     */
    private void initView() {
        mainAdapter = new ClassifyMainAdapter(BookClassifyActivity.this, oneListData);
        mainAdapter.setSelectItem(0);
        classifyMainlist.setAdapter(mainAdapter);
        classifyMainlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The right list is rebuilt with the tapped category's children, then the
                // highlight moves; the fields below are refreshed so later taps and "check more"
                // use the new category.
                initAdapter(oneListData.get(position).getDatas());
                mainAdapter.setSelectItem(position);
                mainAdapter.notifyDataSetChanged();
                pos = position;
                title = "";
                alias = oneListData.get(pos).getAlias();
                pTitle = oneListData.get(pos).getName();
                subLibId = oneListData.get(pos).getId();
            }
        });
        classifyMainlist.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // The right list starts with the first category's children. On the first load pos is 0, so
        // the fields set next describe the same row.
        initAdapter(oneListData.get(0).getDatas());

        title = "";
        alias = oneListData.get(pos).getAlias();
        pTitle = oneListData.get(pos).getName();
        subLibId = oneListData.get(pos).getId();
        classifyMorelist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pos1 = position;
                moreAdapter.setSelectItem(position);
                moreAdapter.notifyDataSetChanged();
                // A child flagged "Y" is a leaf: the list screen gets that child's alias, name and
                // id, plus the parent's name as pTitle.
                if ("Y".equals(oneListData.get(pos).getDatas().get(position).getIsleaf())) {
                    Intent checkIntent = new Intent(BookClassifyActivity.this, BookClassifyListActivity.class);
                    checkIntent.putExtra("alias", oneListData.get(pos).getDatas().get(position).getAlias());
                    checkIntent.putExtra("title", oneListData.get(pos).getDatas().get(position).getName());
                    checkIntent.putExtra("pTitle", pTitle);
                    checkIntent.putExtra("subLibId", oneListData.get(pos).getDatas().get(position).getId());
                    Log.e("Isleaf", "alias=:" + alias + "==" + pTitle+"  title=:"+title+"==subLibId=:"+subLibId);
                    startActivity(checkIntent);

                }else {
                    // A non-leaf child with sub-children opens the detail screen, which gets those
                    // sub-children as a parcelable list, the parent's name as bookTitle and the
                    // child's name as bookName. A non-leaf with an empty list falls through to the
                    // same list screen as a leaf.
                    if (oneListData.get(pos).getDatas().get(position).getDatas().size() > 0){
                        Intent intent = new Intent(BookClassifyActivity.this, BookClassifyDetailActivity.class);
                        intent.putParcelableArrayListExtra("oneListData", oneListData.get(pos).getDatas().get(position).getDatas());
                        intent.putExtra("bookTitle",oneListData.get(pos).getName());
                        intent.putExtra("bookName",oneListData.get(pos).getDatas().get(pos1).getName());
                        startActivity(intent);
                    }else {
                        Intent checkIntent = new Intent(BookClassifyActivity.this, BookClassifyListActivity.class);
                        checkIntent.putExtra("alias", oneListData.get(pos).getDatas().get(position).getAlias());
                        checkIntent.putExtra("title", oneListData.get(pos).getDatas().get(position).getName());
                        checkIntent.putExtra("pTitle", pTitle);
                        checkIntent.putExtra("subLibId", oneListData.get(pos).getDatas().get(position).getId());
                        Log.e("Isleaf", "alias=:" + alias + "==" + pTitle+"  title=:"+title+"==subLibId=:"+subLibId);
                        startActivity(checkIntent);
                    }

                }

            }
        });
    }

    /**
     * Creates a fresh adapter for each selection instead of updating the old one. The parameter
     * shadows the field, so the field secondListData is not changed here.
     */
    private void initAdapter(ArrayList<BookClassifyBean.DatasBeanXXX.DatasBeanXX> secondListData) {
        moreAdapter = new ClassifyMoreAdapter(BookClassifyActivity.this, secondListData);
        classifyMorelist.setAdapter(moreAdapter);
        moreAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.rl_search, R.id.ac_book_classify_checkmore_tv, R.id.rl_back})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the book list for the whole selected top-level category, using the fields last
            // set in initView or by a left-list tap.
            case R.id.ac_book_classify_checkmore_tv:
                Intent checkIntent = new Intent(BookClassifyActivity.this, BookClassifyListActivity.class);
                checkIntent.putExtra("alias", alias);
                checkIntent.putExtra("title", title);
                checkIntent.putExtra("pTitle", pTitle);
                checkIntent.putExtra("subLibId", subLibId);
                Log.e("alias", "alias=:" + alias + "==" + pTitle);
                startActivity(checkIntent);
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_search:  //跳转至搜索界面
                Intent intent = new Intent(BookClassifyActivity.this, HistorySearchActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Refills the existing list in place and then builds both panes. Until this runs, pos-based
     * handlers have no data.
     */
    @Override
    public void showBookClassifyData(List<BookClassifyBean.DatasBeanXXX> datas) {
        dismissWaitingDialog();
        oneListData.clear();
        oneListData.addAll(datas);
        initView();
    }

    @Override
    public void showFailsMsg(String msg) {
        dismissWaitingDialog();
        Toast.makeText(BookClassifyActivity.this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Network errors show a fixed timeout message rather than a server message.
     */
    @Override
    public void showError() {
        dismissWaitingDialog();
        Toast.makeText(BookClassifyActivity.this, getResources().getString(R.string.connection_timed_out), Toast.LENGTH_SHORT).show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where initViews never created the presenter.
        if (bookClassifyPresenter != null) {
            bookClassifyPresenter.detachView();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Swipe-to-go-back is turned off for this screen, and the helper is told not to intercept
        // touches, so horizontal gestures stay with the lists.
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        SwipeBackHelper.getCurrentPage(this).setDisallowInterceptTouchEvent(true);
    }
}
