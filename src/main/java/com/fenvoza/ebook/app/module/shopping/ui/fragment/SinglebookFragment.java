/*
 * Shows up to four books from a list in the arguments as a two-column grid and opens the book
 * detail screen for a tapped book. onCreate unpacks the list and copies at most four books into
 * mSingleList. initViews then configures the RecyclerView and gives the adapter that list. Clicks
 * index mSingleList, the adapter's own list, and send that book's id.
 */
package com.fenvoza.ebook.app.module.shopping.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.adapter.SingleBookAdapter;
import com.fenvoza.ebook.app.common.base.BaseLazyFragment;
import com.fenvoza.ebook.app.common.widget.interf.OnItemClickListener;
import com.fenvoza.ebook.app.model.entity.EbookOnlineShopBean;
import com.fenvoza.ebook.app.module.shopping.ui.activity.SingleBookDetailActivity;

import java.util.ArrayList;

/**
 * Use the {@link SinglebookFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SinglebookFragment extends BaseLazyFragment implements OnItemClickListener {
    RecyclerView fmSinglebookRv;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private int sublibId;
    /**
     * Trimmed list shared with the adapter; click positions index into it.
     */
    private ArrayList<EbookOnlineShopBean.SinglebooklistBean.BooklistBean> mSingleList;
    /**
     * Full list from the arguments, read only in onCreate to pick the books shown.
     */
    private ArrayList<EbookOnlineShopBean.SinglebooklistBean.BooklistBean> mSubList;
    SingleBookAdapter singleBookAdapter;

    public SinglebookFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment SinglebookFragment.
     */
    public static SinglebookFragment newInstance(int sublibId, ArrayList<EbookOnlineShopBean.SinglebooklistBean.BooklistBean> mList) {
        SinglebookFragment fragment = new SinglebookFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, sublibId);
        args.putParcelableArrayList(ARG_PARAM2, mList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The lists are created only when arguments exist, and mSingleList must be filled
            // before initViews builds the adapter from it.
            mSingleList = new ArrayList<>();
            mSubList = new ArrayList<>();
            sublibId = getArguments().getInt(ARG_PARAM1, 0);
            mSubList = getArguments().getParcelableArrayList(ARG_PARAM2);
            // only the first four books are shown
            if (mSubList.size() >= 4) {
                // Example: 10 books give indexes 0 to 3; 2 books take the else branch and both are
                // kept.
                for (int i = 0; i < 4; i++) {
                    mSingleList.add(mSubList.get(i));
                }
            } else {
                mSingleList.addAll(mSubList);
            }
            // Logs how many books will be shown.
            Log.e("getData+++: ", "==" + mSingleList.size());

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_singlebook;
    }

    @Override
    protected void initViews() {
        initSingleRv();
    }

    public void initSingleRv() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setAutoMeasureEnabled(true);//使item高度wrap_content生效
        gridLayoutManager.setSmoothScrollbarEnabled(true);//設置滚动更加平滑，
        fmSinglebookRv.setHasFixedSize(true);
        fmSinglebookRv.setNestedScrollingEnabled(false);//禁用嵌套滚动
        fmSinglebookRv.setLayoutManager(gridLayoutManager);


        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);
        // The adapter keeps mSingleList itself, so the books picked in onCreate are exactly the
        // grid's items.
        singleBookAdapter = new SingleBookAdapter(mSingleList, getActivity());
        singleBookAdapter.setOnItemClickListener(this);
        fmSinglebookRv.setLayoutManager(gridLayoutManager);
        fmSinglebookRv.setHasFixedSize(true);
        fmSinglebookRv.setNestedScrollingEnabled(false);
        fmSinglebookRv.setAdapter(singleBookAdapter);

    }


    @Override
    public void loadData() {

    }


    @Override
    public void onItemClickListener(int position) {
        Intent intent = new Intent(getActivity(), SingleBookDetailActivity.class);
        // The book's getId value is sent under the goodsID key to SingleBookDetailActivity.
        intent.putExtra("goodsID", mSingleList.get(position).getId());
        startActivity(intent);
    }
}
