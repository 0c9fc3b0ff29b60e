/*
 * Shows stored search terms as tappable chips in a flow layout, and opens SearchDetailActivity for
 * a tapped chip or for text submitted with the keyboard's search action. The history lives in a
 * SearchDatabase that initViews creates and onDestroy releases. hisSearchList is reloaded from
 * that database before each use. A submitted term is stored only when it is non-empty and not
 * already present, and updateView then clears the input and rebuilds the chips from the database.
 * The back control finishes the page, and both the advanced row and the search icon open
 * AdvancedSearchActivity.
 */
package com.fenvoza.ebook.app.module.search.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jude.swipbackhelper.SwipeBackHelper;
import com.fenvoza.android.widget.FlowLayout;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.common.base.BaseActivity;
import com.fenvoza.ebook.app.common.db.SearchDatabase;

import java.util.ArrayList;
import java.util.List;

public class HistorySearchActivity extends BaseActivity implements TextView.OnEditorActionListener {
    @BindView(R.id.rl_search_back)
    RelativeLayout rlSearchBack;
    @BindView(R.id.tv_title)
    EditText tvTitle;
    @BindView(R.id.history_search_clear_iv)
    ImageView historySearchClearIv;
    @BindView(R.id.ac_history_search_fl)
    FlowLayout acHistorySearchFl;
    @BindView(R.id.history_search_next_iv)
    ImageView historySearchNextIv;
    @BindView(R.id.history_search_advance_rl)
    RelativeLayout historySearchAdvanceRl;
    @BindView(R.id.search_iv)
    ImageView searchIv;

    /**
     * Every history read and write goes through this object. It must be created before the first
     * initFlowLayoutList call.
     */
    SearchDatabase searchDatabase;
    /**
     * In-memory copy of the database rows, cleared and refilled before every use.
     */
    List<String> hisSearchList = new ArrayList<>();
    /**
     * Taken from the "branch" extra and passed unchanged to every SearchDetailActivity this page
     * starts. It is null when the caller did not supply it.
     */
    String isBranch;
    String searchStr;
    /**
     * Set during the duplicate check and reset before the next search, so each search starts from
     * false.
     */
    boolean isContain = false;
    private LayoutInflater mInflater;

    @Override
    protected void initViews() {
        // The database is opened first because initFlowLayoutList, called at the end of this
        // method, reads from it.
        searchDatabase = new SearchDatabase(this);
        tvTitle.setOnEditorActionListener(this);
        isBranch = getIntent().getStringExtra("branch");
        initFlowLayoutList();
    }

    /**
     * Reloads all stored terms and appends one inflated chip per term, in query order. It never
     * removes existing children, so a rebuild must call removeAllViews first, as updateView does.
     */
    public void initFlowLayoutList() {
        hisSearchList.clear();
        hisSearchList.addAll(searchDatabase.queryAll());
        mInflater = LayoutInflater.from(this);

        for (int i = 0; i < hisSearchList.size(); i++) {
            // Passing attachToRoot false applies the flow layout's layout params without adding
            // the view; the view is added explicitly by addView below.
            TextView tv = (TextView) mInflater.inflate(R.layout.item_flow_search, acHistorySearchFl, false);
            tv.setText(hisSearchList.get(i));
            // Each chip captures its own term in a final local, which the anonymous listener can
            // read later.
            final String str=tv.getText().toString();
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a chip puts its term in the box and opens the detail screen with
                    // flag "1". This path leaves the database unchanged.
                    tvTitle.setText("" + str);
                    Intent intent = new Intent(HistorySearchActivity.this, SearchDetailActivity.class);
                    intent.putExtra("searchKey", str);
                    intent.putExtra("flag", "1");
                    intent.putExtra("branch", isBranch);
                    startActivity(intent);
                }
            });
            acHistorySearchFl.addView(tv);
        }
    }

    @OnClick({R.id.rl_search_back, R.id.history_search_clear_iv, R.id.history_search_advance_rl, R.id.search_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_search_back:
                finish();
                break;
            case R.id.history_search_clear_iv:
                // The rows are deleted before updateView, so the rebuild reads an empty table and
                // leaves no chips.
                searchDatabase.deleteAll();
                hisSearchList.clear();
                updateView();
                Toast.makeText(this, "清除历史搜索记录成功!", Toast.LENGTH_SHORT).show();
                break;
            case R.id.history_search_advance_rl:
            // This case falls through from the one above, so both controls open the advanced
            // search screen.
            case R.id.search_iv:
                Intent serachIntent = new Intent(HistorySearchActivity.this, AdvancedSearchActivity.class);
                startActivity(serachIntent);
                break;
        }
    }

    private void doWhichOperation(int actionCode) {
        switch (actionCode) {
            case EditorInfo.IME_ACTION_SEARCH:
                // The text is trimmed, so " law " is checked, stored and searched as "law".
                searchStr = tvTitle.getText().toString().trim();
                hisSearchList.clear();
                // The list is reread from the database so the duplicate check sees terms inserted
                // by earlier searches on this page.
                hisSearchList.addAll(searchDatabase.queryAll());
                if (hisSearchList.size() != 0) {
                    for (int i = 0; i < hisSearchList.size(); i++) {
                        // Matching is by exact, case-sensitive equals. For example, with history
                        // ["law","tax"] and input "tax", isContain becomes true and no insert
                        // happens.
                        if(searchStr.equals(hisSearchList.get(i))){
                            isContain=true;
                        }
                    }
                }
                // Empty input is never stored. The detail screen below is still started, with an
                // empty searchKey.
                if(!TextUtils.isEmpty(searchStr)){
                    if(isContain==true){
                        isContain=false;
                    }else {
                        searchDatabase.insert(searchStr);
                    }
                }
                // searchStr was captured before this point, so clearing the text box here does not
                // affect the extras below.
                updateView();
                Intent intent = new Intent(HistorySearchActivity.this, SearchDetailActivity.class);
                intent.putExtra("searchKey", searchStr);
                intent.putExtra("flag", "1");
                intent.putExtra("branch", isBranch);
                startActivity(intent);
                break;
            case EditorInfo.IME_ACTION_SEND:
                Log.e("BALLACK", "IME_ACTION_SEND");
                break;
            default:
                break;
        }
    }

    public void updateView() {
        tvTitle.setText("");
        acHistorySearchFl.removeAllViews();
        initFlowLayoutList();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        doWhichOperation(actionId);
        // Returns true for every action id, so the IME action is consumed even when
        // doWhichOperation only logs it or ignores it.
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_ac_history_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns off the swipe-back gesture for this page.
        SwipeBackHelper.getCurrentPage(this)
                .setSwipeBackEnable(false)
                .setDisallowInterceptTouchEvent(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens without initViews having created the
        // database.
        if (null != searchDatabase) {
            searchDatabase.destroy();
        }
    }
}
