/*
 * Shows a list of book entries, passed in as fragment arguments, in a horizontal list, and opens a
 * book's detail screen when an entry is tapped. newInstance stores the list in the argument bundle
 * and onCreate reads it back into mList. initViews then builds the RecyclerView and adapter, after
 * which getData copies mList into mBookList, the list the adapter displays. The adapter and the
 * click handler share mBookList, so each position the adapter reports indexes into it.
 */
package com.fenvoza.ebook.app.module.main.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.adapter.NewTypeBookAdapter;
import com.fenvoza.ebook.app.common.base.BaseFragment;
import com.fenvoza.ebook.app.common.widget.interf.OnItemClickListener;
import com.fenvoza.ebook.app.model.entity.HomeDataBean;
import com.fenvoza.ebook.app.module.book.ui.activity.EbookDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class ReadClassFragment extends BaseFragment  implements OnItemClickListener {

    /**
     * Assigned by ReadClassFragment_ViewBinding, and must be set before initViews uses it.
     */
    RecyclerView fgNewTypeBookrv;

    List<HomeDataBean.NewsestbooklistBean> mBookList;
    NewTypeBookAdapter newTypeBookAdapter;
    private ArrayList<HomeDataBean.NewsestbooklistBean> mList;
    private static final String TYPE = "type";



    /**
     * Putting the list in the argument bundle instead of a field lets it be restored through
     * onCreate when the system recreates the fragment.
     */
    public static ReadClassFragment newInstance(ArrayList<HomeDataBean.NewsestbooklistBean> type, String type_read) {
        ReadClassFragment fragment = new ReadClassFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(TYPE,type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mList stays null and the addAll in getData would throw, so instances
        // should come from newInstance.
        if (getArguments() != null) {
            mList=  getArguments().getParcelableArrayList(TYPE);
        }
    }

    @Override
    protected void initViews() {
        initNewTypeBookRv();
        getData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fm_read_class;
    }

    /**
     * Clearing first makes this replace the contents rather than append, so a repeat call shows
     * each entry once; notifyDataSetChanged then redraws every row.
     */
    public void getData(){
        mBookList.clear();
        mBookList.addAll(mList);
        newTypeBookAdapter.notifyDataSetChanged();
    }

    /**
     * 分类便签书
     */
    public void initNewTypeBookRv() {
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        linearLayoutManager.setAutoMeasureEnabled(true);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        fgNewTypeBookrv.setLayoutManager(linearLayoutManager);
        // A fixed size tells RecyclerView that content changes do not alter its own dimensions.
        // Turning off nested scrolling stops it passing scroll events to a nested-scrolling
        // parent.
        fgNewTypeBookrv.setHasFixedSize(true);
        fgNewTypeBookrv.setNestedScrollingEnabled(false);

        // The adapter keeps this same list object, which is why getData changes it in place
        // instead of assigning a new list.
        mBookList=new ArrayList<>();
        newTypeBookAdapter=new NewTypeBookAdapter(getActivity(),mBookList);
        newTypeBookAdapter.setOnItemClickListener(this);
        fgNewTypeBookrv.setAdapter(newTypeBookAdapter);
    }

    //分类便签书跳转
    @Override
    public void onItemClickListener(int position) {
        Intent ebookdetailIntent = new Intent(getActivity(), EbookDetailActivity.class);
        ebookdetailIntent.putExtra("bookid", mBookList.get(position).getId());
        startActivity(ebookdetailIntent);
    }
}
