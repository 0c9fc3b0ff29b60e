/*
 * Shows up to four entries of a category list as a two-column grid and opens the purchase screen
 * for a tapped entry. newInstance packs an id and the list into arguments. Before any view exists,
 * onCreate unpacks the list and copies its first entries into mClassifyList, and initViews then
 * hands that list to the adapter. Clicks read the same mClassifyList, so grid positions line up
 * with entries.
 */
package com.fenvoza.ebook.app.module.shopping.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.adapter.EbookShopClassifyAdapter;
import com.fenvoza.ebook.app.common.base.BaseLazyFragment;
import com.fenvoza.ebook.app.common.widget.interf.OnItemClickListener;
import com.fenvoza.ebook.app.model.entity.ClassifiedlistBean;
import com.fenvoza.ebook.app.module.shopping.ui.activity.ClassifyPurchaseActivity;

import java.util.ArrayList;

public class EbookShopOnlineFragment extends BaseLazyFragment implements OnItemClickListener {
    RecyclerView fmEbookshoponlineRv;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private int sublibId;
    private static ArrayList<ClassifiedlistBean.BooktypelistBean> mSubList;
    private ArrayList<ClassifiedlistBean.BooktypelistBean> mClassifyList;

    EbookShopClassifyAdapter ebookShopClassifyAdapter;

    public EbookShopOnlineFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment EbookShopOnlineFragment.
     */
    public static EbookShopOnlineFragment newInstance(int sublibId, ArrayList<ClassifiedlistBean.BooktypelistBean> mList) {
        EbookShopOnlineFragment fragment = new EbookShopOnlineFragment();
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
            mSubList = new ArrayList<>();
            // Built here rather than in initEbookShopRv because the trimmed copy is filled in
            // onCreate and only handed to the adapter later.
            mClassifyList = new ArrayList<>();
            sublibId = getArguments().getInt(ARG_PARAM1, 0);
            mSubList = getArguments().getParcelableArrayList(ARG_PARAM2);
            // show at most the first four entries
            if (mSubList.size() >= 4) {
                // With 6 entries the loop copies indexes 0 to 3, giving two full rows; with 3
                // entries the else branch copies all 3, leaving one cell in the second row.
                for (int i = 0; i < 4; i++) {
                    mClassifyList.add(mSubList.get(i));
                }

            }else {
                mClassifyList.addAll(mSubList);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fm_ebook_shop_online;
    }

    @Override
    protected void initViews() {

        initEbookShopRv();
    }

    private void initEbookShopRv() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setAutoMeasureEnabled(true);//使item高度wrap_content生效
        gridLayoutManager.setSmoothScrollbarEnabled(true);//設置滚动更加平滑，
        // Fixed size suits this grid because its list is settled in onCreate and never changes
        // afterwards.
        fmEbookshoponlineRv.setHasFixedSize(true);
        fmEbookshoponlineRv.setNestedScrollingEnabled(false);//禁用嵌套滚动
        fmEbookshoponlineRv.setLayoutManager(gridLayoutManager);

        // The adapter holds mClassifyList itself, so the trimmed entries from onCreate are exactly
        // what the grid draws.
        ebookShopClassifyAdapter = new EbookShopClassifyAdapter(mClassifyList, getActivity());
        ebookShopClassifyAdapter.setOnItemClickListener(this);
        fmEbookshoponlineRv.setAdapter(ebookShopClassifyAdapter);


    }

    @Override
    public void loadData() {


    }

    @Override
    public void onItemClickListener(int position) {
        Intent intent = new Intent(getActivity(), ClassifyPurchaseActivity.class);
        // position indexes the trimmed list, so with a full list only positions 0 to 3 can occur.
        intent.putExtra("goodsID", mClassifyList.get(position).getGoodsid());
        startActivity(intent);
    }


}
