/*
 * Shows filter groups in a RecyclerView, each row carrying a group title and a grid of choice
 * buttons backed by its own BookStackFilterAdapter. onBindViewHolder builds a fresh grid adapter
 * from the group's list each time a row is bound. It wires the grid's item clicks to flip the
 * tapped ChoiceListBean's status and then pass the position to that adapter's changeState. Status
 * values live in the beans themselves, so they outlast row recycling and rebinding.
 */
package com.fenvoza.ebook.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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

public class BookStackDetailAdapter extends RecyclerView.Adapter {

    LayoutInflater inflater;
    int lastPosition = -1;
    int pos;
    ChoiceListBean choicelistBean;
    private List<FilterResBean> filterList;
    private Context mContext;

    public BookStackDetailAdapter(List<FilterResBean> filterList, Context mContext) {
        this.filterList = filterList;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View mView = inflater.inflate(R.layout.item_pop_atlas_filter, viewGroup, false);
        return new ItemHolder(mView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        ItemHolder itemHolder = (ItemHolder) viewHolder;

        itemHolder.itemPopAtlasFilterTitleTv.setText(filterList.get(i).getName());

        // A new grid adapter per bind means its lastPosition starts at -1 after every rebind,
        // while the statuses it draws come from the shared beans.
        final BookStackFilterAdapter bookStackFilterAdapter = new BookStackFilterAdapter(mContext, filterList.get(i).getList());

        itemHolder.itemPopAtlasFilterGv.setAdapter(bookStackFilterAdapter);

        itemHolder.itemPopAtlasFilterGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The clicked bean goes into the adapter-wide choicelistBean field, so it holds
                // whichever choice was tapped last in any group.
                choicelistBean = (ChoiceListBean) adapterView.getItemAtPosition(i);
                if ("1".equals(choicelistBean.getStatus())) {
                    choicelistBean.setStatus("0");
                }else{
                    choicelistBean.setStatus("1");
                }

                bookStackFilterAdapter.notifyDataSetChanged();
                // changeState sets the choice tapped before in this grid to "0" and the tapped one
                // to "1", so the tapped choice ends as "1" whatever the toggle above set; tapping
                // one choice twice leaves it "1".
                bookStackFilterAdapter.changeState(i);

            }

        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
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
