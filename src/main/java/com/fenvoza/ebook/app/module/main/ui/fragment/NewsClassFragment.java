/*
 * Shows a list of NewsBean items passed in through the arguments in a vertical RecyclerView, and
 * opens the book detail screen for the tapped item. newInstance stores the list and a type string,
 * onCreate reads them back, and initViews builds the adapter, giving it the type, before filling
 * it from the stored list. The adapter's backing list is owned here and refilled in place by
 * getData.
 */
package com.fenvoza.ebook.app.module.main.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.adapter.NewClassAdapter;
import com.fenvoza.ebook.app.common.base.BaseFragment;
import com.fenvoza.ebook.app.model.entity.NewsBean;
import com.fenvoza.ebook.app.module.book.ui.activity.EbookDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class NewsClassFragment extends BaseFragment implements NewClassAdapter.OnItemClickListener {
    public static final String TYPE = "type";
    private static final String IMPL_TYPE = "IMPL_TYPE";
    RecyclerView fgNewclassLv;
    private ArrayList<NewsBean> mImplList;
    List<NewsBean> mReadClassList;
    private String type;
    NewClassAdapter newClassAdapter;

    @Override
    protected void initViews() {
        // initNewTypeBookRv must run first because getData uses mReadClassList and
        // newClassAdapter, which are created there.
        initNewTypeBookRv();
        getData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fm_news_class;
    }

    public static NewsClassFragment newInstance(ArrayList<NewsBean> imlpList, String type) {
        NewsClassFragment fragment = new NewsClassFragment();
        Bundle args = new Bundle();
        // The key IMPL_TYPE must match the one used in onCreate; a mismatch leaves mImplList null.
        args.putParcelableArrayList(IMPL_TYPE, imlpList);
        args.putString(TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mImplList = getArguments().getParcelableArrayList(IMPL_TYPE);
            // A missing type becomes the empty string, which is then handed to NewClassAdapter.
            type = getArguments().getString(TYPE, "");
        }
    }

    public void initNewTypeBookRv() {
        mReadClassList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setAutoMeasureEnabled(true);
        manager.setSmoothScrollbarEnabled(true);
        fgNewclassLv.setLayoutManager(manager);

        fgNewclassLv.setHasFixedSize(true);
        fgNewclassLv.setNestedScrollingEnabled(false);

        // The adapter holds mReadClassList itself, so later changes to that list show after
        // notifyDataSetChanged.
        newClassAdapter = new NewClassAdapter(getActivity(), mReadClassList, type);
        newClassAdapter.setOnItemClickListener(this);
        fgNewclassLv.setAdapter(newClassAdapter);
    }

    public void getData() {
        // Clearing before addAll keeps repeated calls from duplicating rows; mImplList must be
        // non-null here, or addAll throws NullPointerException.
        mReadClassList.clear();
        mReadClassList.addAll(mImplList);
        newClassAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClickListener(int position) {
        Intent intent = new Intent(getActivity(), EbookDetailActivity.class);
        // position indexes mReadClassList, the adapter's backing list, and getId is passed
        // unchanged as the "bookid" extra.
        intent.putExtra("bookid", mReadClassList.get(position).getId());
        startActivity(intent);
    }
}
