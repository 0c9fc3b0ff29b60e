/*
 * Lists filter groups in a RecyclerView, each row holding a title and a MyGridView of that group's
 * options. Binding a row builds a new SearchStatusAdapter over the group's options. It also
 * attaches a click listener that toggles the tapped option, zeroes every other option, and passes
 * the position to changeState. Option state is kept in the ListBean status fields, so it survives
 * rebinds.
 */
package com.fenvoza.ebook.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvoza.android.widget.MyGridView;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.model.entity.ChoiceListBean;

import java.util.List;

/**
 * 描述: 搜索分类
 */
public class SearchTypeAdapter extends RecyclerView.Adapter {
    private List<ChoiceListBean> filterList;
    private Context mContext;
    LayoutInflater inflater;
    String flag;

    public SearchTypeAdapter(List<ChoiceListBean> filterList, Context mContext, String flag) {
        this.filterList = filterList;
        this.mContext = mContext;
        this.flag = flag;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = inflater.inflate(R.layout.item_pop_atlas_filter, parent, false);
        return new ItemHolder(mView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        itemHolder.itemPopAtlasFilterTitleTv.setText(filterList.get(position).getName());
        Log.e("adapter", "onBindViewHolder: " + filterList.get(position).getName());
        // Because a new grid adapter is made on each bind, its lastPosition restarts at -1
        // whenever the row is rebound. flag is passed on to choose the option label.
        final SearchStatusAdapter searchStatusAdapter = new SearchStatusAdapter(mContext, filterList.get(position).getList(), flag);
        itemHolder.itemPopAtlasFilterGv.setAdapter(searchStatusAdapter);

        itemHolder.itemPopAtlasFilterGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This position parameter shadows the row position and indexes the tapped grid
                // cell.
                choicelistBean = (ChoiceListBean.ListBean) parent.getItemAtPosition(position);
                if ("1".equals(choicelistBean.getStatus())) {
                    choicelistBean.setStatus("0");
                } else {
                    choicelistBean.setStatus("1");
                }
                for (int i = 0; i < parent.getCount(); i++) {
                    if (i != position) {
                        ((ChoiceListBean.ListBean) parent.getItemAtPosition(i)).setStatus("0");
                    }
                }
                searchStatusAdapter.notifyDataSetChanged();
                // changeState sets the tapped item to 1 whatever the toggle above did. For
                // example, tapping an option that is already marked flips it to 0, and changeState
                // then sets it back to 1.
                searchStatusAdapter.changeState(position);
            }
        });
    }

    /**
     * Last tapped option, shared by the listeners of every row because it is a field of the
     * adapter.
     */
    ChoiceListBean.ListBean choicelistBean;

    @Override
    public int getItemCount() {
        return filterList != null ? filterList.size() : 0;
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_pop_atlas_filter_title_tv)
        TextView itemPopAtlasFilterTitleTv;
        @BindView(R.id.item_pop_atlas_filter_gv)
        MyGridView itemPopAtlasFilterGv;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
