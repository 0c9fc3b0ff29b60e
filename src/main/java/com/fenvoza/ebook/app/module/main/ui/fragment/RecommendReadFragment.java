/*
 * Shows recommended-reading entries, handed in through the fragment arguments, as a horizontal
 * list, and opens the detail screen for a tapped entry. newInstance puts the list into the
 * arguments and onCreate copies it into mRecommendList. initViews builds the list view and
 * adapter, then copies mRecommendList into mRecommendReadList, the list the adapter displays and
 * the click handler indexes. loadData, required by BaseLazyFragment, is empty, so all the data
 * comes from the arguments.
 */
package com.fenvoza.ebook.app.module.main.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.adapter.RecommendReadAdapter;
import com.fenvoza.ebook.app.common.base.BaseLazyFragment;
import com.fenvoza.ebook.app.common.widget.interf.OnItemClickListener;
import com.fenvoza.ebook.app.model.entity.HomeDataBean;
import com.fenvoza.ebook.app.module.book.ui.activity.EbookDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页推荐阅读fragment
 */
public class RecommendReadFragment extends BaseLazyFragment implements OnItemClickListener {
    /**
     * Assigned by RecommendReadFragment_ViewBinding before initViews runs.
     */
    RecyclerView fgRecommendBook;

    /**
     * The list exactly as received from the arguments; it is the source for each getRecommendData
     * call and stays null if no arguments were set.
     */
    private List<HomeDataBean.RecommendreadlistBean> mRecommendList;
    List<HomeDataBean.RecommendreadlistBean> mRecommendReadList;

    RecommendReadAdapter recommendReadAdapter;

    private static final String READ_TYPE = "read_type";
    private static final String TYPE = "type";



    /**
     * Only the list goes into the bundle, under TYPE, so it is restored through onCreate if the
     * system recreates the fragment.
     */
    public static RecommendReadFragment newInstance(ArrayList<HomeDataBean.RecommendreadlistBean> mList, String type_read) {
        RecommendReadFragment fragment = new RecommendReadFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(TYPE,mList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mRecommendList=getArguments().getParcelableArrayList(TYPE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fm_recommend_read;
    }

    @Override
    protected void initViews() {
        // initRecommendReadRv must run first, because it creates mRecommendReadList and the
        // adapter that getRecommendData fills.
        initRecommendReadRv();
        getRecommendData();
    }

    @Override
    public void loadData() {
    }

    /**
     * Clears before copying, so repeated calls show each entry once; if mRecommendList is null,
     * addAll throws.
     */
    public void getRecommendData() {
        mRecommendReadList.clear();
        mRecommendReadList.addAll(mRecommendList);
        recommendReadAdapter.notifyDataSetChanged();
    }

    public void initRecommendReadRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        linearLayoutManager.setAutoMeasureEnabled(true);
        linearLayoutManager.setSmoothScrollbarEnabled(true);

        fgRecommendBook.setLayoutManager(linearLayoutManager);
        fgRecommendBook.setHasFixedSize(true);
        fgRecommendBook.setNestedScrollingEnabled(false);

        // The adapter is given this exact list object, so later updates must change its contents
        // in place and then notify the adapter.
        mRecommendReadList = new ArrayList<>();
        recommendReadAdapter = new RecommendReadAdapter(getActivity(), mRecommendReadList);
        recommendReadAdapter.setOnItemClickListener(this);
        fgRecommendBook.setAdapter(recommendReadAdapter);
    }

    //推荐阅读跳转点击事件fragment
    @Override
    public void onItemClickListener(int position) {
        Intent ebookdetailIntent = new Intent(getActivity(), EbookDetailActivity.class);
        ebookdetailIntent.putExtra("bookid", mRecommendReadList.get(position).getId());
        startActivity(ebookdetailIntent);
    }
}
