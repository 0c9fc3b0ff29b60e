/*
 * Displays a fixed list of sublibrary book entries passed in through the fragment arguments, and
 * opens the book detail screen when a row is tapped. newInstance packs the type, sublibrary id and
 * list into a Bundle, onCreate unpacks them into fields, and initViews builds the RecyclerView and
 * adapter before copying the list into the adapter's backing list. Nothing is loaded from the
 * network here and loadData is empty, so the rows shown are exactly those given to newInstance.
 */
package com.fenvoza.ebook.app.module.main.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.adapter.IndexSublibListAdapter;
import com.fenvoza.ebook.app.common.base.BaseLazyFragment;
import com.fenvoza.ebook.app.common.widget.interf.OnItemClickListener;
import com.fenvoza.ebook.app.model.entity.HomeDataBean;
import com.fenvoza.ebook.app.module.book.ui.activity.EbookDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class IndexSublibListFragment extends BaseLazyFragment implements OnItemClickListener {
    private static final String TYPE = "type";
    private static final String SUBLIB = "sublib";
    public static final int TYPE_ONE = 1;
    public static final String TYPE_TWO = "2";
    RecyclerView fmAltasListRv;
    private ArrayList<HomeDataBean.SublibboollistBean.DatasBean> mSubList;
    private int type;
    private int sublibId;
    List<HomeDataBean.SublibboollistBean.DatasBean> mIndexSublibBookList;
    IndexSublibListAdapter indexSublibListAdapter;

    /**
     * The list is stored under the key held in TYPE_TWO, so onCreate must read it back with that
     * same constant or it gets null.
     */
    public static IndexSublibListFragment newInstance(int type, int sublibId, ArrayList<HomeDataBean.SublibboollistBean.DatasBean> mList) {
        IndexSublibListFragment fragment = new IndexSublibListFragment();
        Bundle args = new Bundle();
        args.putInt(TYPE, type);
        args.putInt(SUBLIB, sublibId);
        args.putParcelableArrayList(TYPE_TWO, mList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Missing keys fall back to 0 for both type and sublibId.
            type = getArguments().getInt(TYPE, 0);
            sublibId = getArguments().getInt(SUBLIB, 0);
            // mSubList stays null when there are no arguments; getData needs it non-null, since
            // ArrayList.addAll(null) throws NullPointerException.
            mSubList = getArguments().getParcelableArrayList(TYPE_TWO);
        }
    }


    @Override
    protected void initViews() {
        // The order matters: getData uses mIndexSublibBookList and indexSublibListAdapter, which
        // only exist after initBookListView has run.
        initBookListView();
        getData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fm_home_index_sublib_list;
    }

    public void initBookListView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        linearLayoutManager.setAutoMeasureEnabled(true);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        fmAltasListRv.setLayoutManager(linearLayoutManager);

        fmAltasListRv.setHasFixedSize(true);
        fmAltasListRv.setNestedScrollingEnabled(false);

        // The adapter keeps a reference to this list, so getData changes it in place and notifies
        // instead of assigning a new list.
        mIndexSublibBookList = new ArrayList<>();
        indexSublibListAdapter = new IndexSublibListAdapter(mIndexSublibBookList, getActivity());
        indexSublibListAdapter.setOnItemClickListener(this);
        fmAltasListRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        fmAltasListRv.setAdapter(indexSublibListAdapter);
    }

    public void getData() {
        // Clearing first keeps repeated calls from duplicating rows; for example, a 5-item
        // argument list always gives exactly 5 rows.
        mIndexSublibBookList.clear();
        mIndexSublibBookList.addAll(mSubList);
        indexSublibListAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadData() {
    }


    @Override
    public void onItemClickListener(int position) {
        Intent ebookdetailIntent = new Intent(getActivity(), EbookDetailActivity.class);
        // Concatenating with "" sends the id as a String extra whatever type getBookid returns;
        // for example, 42 becomes "42".
        ebookdetailIntent.putExtra("bookid", mIndexSublibBookList.get(position).getBookid() + "");
        startActivity(ebookdetailIntent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
