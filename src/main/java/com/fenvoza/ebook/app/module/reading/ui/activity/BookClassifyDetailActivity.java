/*
 * Shows the second level of the category tree, opened from BookClassifyActivity with a parcelable
 * list under "oneListData". The left list shows those categories, and choosing one rebuilds the
 * right list with its children. Tapping a right row opens BookClassifyListActivity for that row;
 * "check more" opens it for the whole selected left category. initViews reads the extras first and
 * then builds the lists, because the list building indexes into the received data.
 */
package com.fenvoza.ebook.app.module.reading.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.jude.swipbackhelper.SwipeBackHelper;
import com.fenvoza.android.widget.MarqueeTextView;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.adapter.ClassifyMainTwoAdapter;
import com.fenvoza.ebook.app.adapter.ClassifyMoreTwoAdapter;
import com.fenvoza.ebook.app.common.base.BaseActivity;
import com.fenvoza.ebook.app.model.entity.BookClassifyBean;
import com.fenvoza.ebook.app.module.search.ui.activity.HistorySearchActivity;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 图书分类二层 listview
 */
public class BookClassifyDetailActivity extends BaseActivity {
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.tv_title)
    MarqueeTextView tvTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.ac_classifytwo_mainlist)
    ListView acClassifytwoMainlist;
    @BindView(R.id.ac_classifytwo_morelist)
    ListView acClassifytwoMorelist;

    /**
     * Set from the "bookTitle" extra, which is the top-level category name, and copied into title.
     */
    String parentsName;
    ArrayList<BookClassifyBean.DatasBeanXXX.DatasBeanXX.DatasBeanX> oneListData;
    ClassifyMainTwoAdapter classifyMainTwoAdapter;
    ClassifyMoreTwoAdapter classifyTwoMoreAdapter;
    ArrayList<BookClassifyBean.DatasBeanXXX.DatasBeanXX.DatasBeanX.DatasBean> secondListData;
    /**
     * pos is the selected left-row index used by both handlers; pos1 records the last tapped right
     * row.
     */
    int pos = 0, pos1 = 0;
    String alias;
    String title;
    String subLibId;
    /**
     * The tapped child's name from the previous screen; it is shown as the page title and sent as
     * pTitle by "check more".
     */
    String bookName;
    String pTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_ac_book_classify_detail;
    }


    @Override
    protected void initViews() {

        // Order matters: initView reads oneListData at pos, which initData must fill first.
        initData();
        initView();

    }

    private void initView() {
        classifyMainTwoAdapter = new ClassifyMainTwoAdapter(BookClassifyDetailActivity.this, oneListData);
        classifyMainTwoAdapter.setSelectItem(0);
        acClassifytwoMainlist.setAdapter(classifyMainTwoAdapter);
        acClassifytwoMainlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // pos, alias and subLibId are updated before the rebuild, so the right-list handler
                // and "check more" read the new category.
                pos = position;
                alias = oneListData.get(position).getAlias();
                subLibId = oneListData.get(position).getId();
                initAdapter(oneListData.get(position).getDatas());
                classifyMainTwoAdapter.setSelectItem(position);
                classifyMainTwoAdapter.notifyDataSetChanged();
            }
        });
        title = parentsName;
        // Initial state comes from row pos, which is 0 here, matching the highlight set on the
        // adapter. The list must be non-empty or get(pos) throws.
        alias = oneListData.get(pos).getAlias();
        pTitle = oneListData.get(pos).getName();
        subLibId = oneListData.get(pos).getId();
        acClassifytwoMainlist.setChoiceMode(ListView.CHOICE_MODE_SINGLE);


        initAdapter(oneListData.get(pos).getDatas());
        acClassifytwoMorelist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                classifyTwoMoreAdapter.setSelectItem(position);
                classifyTwoMoreAdapter.notifyDataSetChanged();
                pos1 = position;
                Intent intent = new Intent(BookClassifyDetailActivity.this, BookClassifyListActivity.class);
                // alias and title come from the tapped right row, but pTitle and subLibId come
                // from the selected left row, so the list screen gets the parent's id.
                intent.putExtra("alias", oneListData.get(pos).getDatas().get(position).getAlias());
                intent.putExtra("title", oneListData.get(pos).getDatas().get(position).getName());
                intent.putExtra("pTitle", oneListData.get(pos).getName());
                intent.putExtra("subLibId", oneListData.get(pos).getId());
                Log.e("alias", "alias=:" + oneListData.get(pos).getDatas().get(position).getAlias() + "==" + oneListData.get(pos).getDatas().get(position).getName());
                startActivity(intent);
            }
        });
    }


    /**
     * Creates a fresh adapter for each selection; the parameter shadows the field, so the field
     * secondListData is not changed.
     */
    private void initAdapter(ArrayList<BookClassifyBean.DatasBeanXXX.DatasBeanXX.DatasBeanX.DatasBean> secondListData) {

        classifyTwoMoreAdapter = new ClassifyMoreTwoAdapter(BookClassifyDetailActivity.this, secondListData);
        acClassifytwoMorelist.setAdapter(classifyTwoMoreAdapter);
        classifyTwoMoreAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.ac_book_classifydetail_checkmore_tv, R.id.rl_search, R.id.rl_back})
    public void onClick(View v) {
        switch (v.getId()) {
            // Sends the selected left row's alias, id and name. For example, if the screen opened
            // for child "X" and left row "Y" is selected, the list opens with title "Y" and pTitle
            // "X".
            case R.id.ac_book_classifydetail_checkmore_tv:
                Intent checkIntent = new Intent(BookClassifyDetailActivity.this, BookClassifyListActivity.class);
                checkIntent.putExtra("alias", alias);
                checkIntent.putExtra("title", oneListData.get(pos).getName());
                checkIntent.putExtra("pTitle", bookName);
                checkIntent.putExtra("subLibId", subLibId);
                Log.e("BookClassifyDetail", "alias=:" + alias + "==" + bookName+"   "+oneListData.get(pos).getName());
                startActivity(checkIntent);
                break;
            case R.id.rl_search:
                Intent intent = new Intent(BookClassifyDetailActivity.this, HistorySearchActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }

    /**
     * The empty list is replaced by the parcelable extra. parentsName is read from "parentsName"
     * and then overwritten by "bookTitle", which is the extra the caller actually sets.
     */
    public void initData() {
        oneListData = new ArrayList<>();
        bookName = getIntent().getStringExtra("bookName");
        parentsName = getIntent().getStringExtra("parentsName");

        oneListData = getIntent().getParcelableArrayListExtra("oneListData");
        parentsName = getIntent().getStringExtra("bookTitle");
        tvTitle.setText(bookName);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Swipe-back is disabled and touch interception is handed back, as on the first-level
        // screen, so gestures stay with the lists.
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        SwipeBackHelper.getCurrentPage(this).setDisallowInterceptTouchEvent(true);
    }

}
