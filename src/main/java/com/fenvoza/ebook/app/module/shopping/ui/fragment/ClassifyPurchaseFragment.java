/*
 * Shows a category list from the fragment arguments as a two-column grid, or an empty-state panel
 * when the list is missing or empty, and opens the purchase screen for a tapped entry. newInstance
 * packs an id and the list into a Bundle. onCreate unpacks them. initViews builds the grid and
 * then calls getData, which copies the unpacked list into the adapter's backing list. Clicks read
 * that same backing list, so a grid position maps straight to an entry.
 */
package com.fenvoza.ebook.app.module.shopping.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.adapter.EbookShopClassifyAdapter;
import com.fenvoza.ebook.app.common.base.BaseLazyFragment;
import com.fenvoza.ebook.app.common.widget.interf.OnItemClickListener;
import com.fenvoza.ebook.app.model.entity.ClassifiedlistBean;
import com.fenvoza.ebook.app.module.shopping.ui.activity.ClassifyPurchaseActivity;

import java.util.ArrayList;

public class ClassifyPurchaseFragment extends BaseLazyFragment implements OnItemClickListener {
    /**
     * Filled in by the generated view binding from the layout; it is null before binding and after
     * unbind.
     */
    RecyclerView fmClassifyPurchaseRv;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private int sublibId;
    private ArrayList<ClassifiedlistBean.BooktypelistBean> mSubList;
    /**
     * Backing list shared with the adapter by reference; getData refills it in place so the
     * adapter sees the new contents without a new adapter.
     */
    private ArrayList<ClassifiedlistBean.BooktypelistBean> mClassifyList;

    EbookShopClassifyAdapter ebookShopClassifyAdapter;
    ImageView nosourceIv;
    TextView nomsgTv;
    TextView buyTv;
    LinearLayout fmClassifyPurchaseNosourceLl;


    public ClassifyPurchaseFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param sublibId
     * @param mList
     * @return A new instance of fragment ClassifyPurchaseFragment.
     */
    public static ClassifyPurchaseFragment newInstance(int sublibId, ArrayList<ClassifiedlistBean.BooktypelistBean> mList) {
        // Arguments go through a Bundle rather than fields so the fragment can be recreated
        // through the empty constructor and still find them.
        ClassifyPurchaseFragment fragment = new ClassifyPurchaseFragment();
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
            sublibId = getArguments().getInt(ARG_PARAM1, 0);
            // May be null when the bundle lacks the key; getData then shows the empty-state panel.
            mSubList = getArguments().getParcelableArrayList(ARG_PARAM2);
            if (mSubList == null) {
                Log.e("onCreate: ", "lllllllllllllllll");
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fm_classify_purchase;
    }

    @Override
    protected void initViews() {

        // Order matters: initEbookShopRv creates mClassifyList and the adapter, and getData uses
        // both.
        initEbookShopRv();
        getData();
    }

    private void initEbookShopRv() {

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        fmClassifyPurchaseRv.setLayoutManager(gridLayoutManager);
         mClassifyList = new ArrayList<>();
        ebookShopClassifyAdapter = new EbookShopClassifyAdapter(mClassifyList, getActivity());
        ebookShopClassifyAdapter.setOnItemClickListener(this);
        fmClassifyPurchaseRv.setAdapter(ebookShopClassifyAdapter);


    }

    public void getData() {
        // Clearing first makes getData repeatable: calling it twice with a 3-entry list still
        // leaves 3 entries, not 6.
        mClassifyList.clear();
        if (mSubList != null) {
            mClassifyList.addAll(mSubList);
        }
        // An empty result hides the grid and shows the empty-state panel with its message;
        // otherwise the panel is hidden and the adapter is told to redraw.
        if (mClassifyList.size() == 0) {
            fmClassifyPurchaseNosourceLl.setVisibility(View.VISIBLE);
            fmClassifyPurchaseRv.setVisibility(View.GONE);
            nomsgTv.setText("暂无分类资源");
        } else {
            fmClassifyPurchaseNosourceLl.setVisibility(View.GONE);
            fmClassifyPurchaseRv.setVisibility(View.VISIBLE);

            ebookShopClassifyAdapter.notifyDataSetChanged();
        }


    }

    @Override
    public void loadData() {


    }

    @Override
    public void onItemClickListener(int position) {
        Intent intent = new Intent(getActivity(), ClassifyPurchaseActivity.class);
        // position indexes mClassifyList, the list the adapter draws, so the third cell sends the
        // third entry's goods id.
        intent.putExtra("goodsID", mClassifyList.get(position).getGoodsid());
        startActivity(intent);
    }


}
