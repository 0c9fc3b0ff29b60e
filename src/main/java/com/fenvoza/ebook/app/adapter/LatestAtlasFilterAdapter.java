/*
 * Shows filter groups as rows, each with a title and a grid of that group's choices, fed by its
 * own SearchAtlasResAdapter. Tapping a grid cell flips that choice's status string between "1" and
 * "0". It then refreshes the grid and passes the tapped cell's index to the grid adapter's
 * changeState. Row views are bound through ButterKnife in ItemHolder.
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
import com.fenvoza.ebook.app.model.entity.LatestAtlasBean;

import java.util.List;

public class LatestAtlasFilterAdapter extends RecyclerView.Adapter{
    private List<LatestAtlasBean.ChoicelistBean> choiceList;
    private Context mContext;
    private int flag;

    private LayoutInflater inflater;

    /**
     * The inflater is made once here from the given context and reused for every row created.
     */
    public LatestAtlasFilterAdapter(List<LatestAtlasBean.ChoicelistBean> choiceList, Context mContext, int flag) {
        this.choiceList = choiceList;
        this.mContext = mContext;
        this.flag = flag;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // With attachToRoot false, the parent supplies layout params and RecyclerView attaches the
        // row itself.
        View mView = inflater.inflate(R.layout.item_pop_atlas_filter, viewGroup, false);
        ItemHolder holder=new ItemHolder(mView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemHolder itemHolder = (ItemHolder) viewHolder;
        itemHolder.itemPopAtlasFilterTitleTv.setText(choiceList.get(position).getName());

        // A fresh grid adapter is built on each bind, so a recycled row shows the choices of its
        // current position; the listener below captures it as final.
        final SearchAtlasResAdapter searchResAdapter = new SearchAtlasResAdapter(mContext, choiceList.get(position).getList());
        itemHolder.itemPopAtlasFilterGv.setAdapter(searchResAdapter);
        itemHolder.itemPopAtlasFilterGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast assumes the grid adapter's items are ChoiceListBean objects. This
                // position is the tapped grid cell index and shadows the outer row position.
                choicelistBean = (ChoiceListBean) parent.getItemAtPosition(position);
                // Only exactly "1" is switched to "0"; any other status, including null, becomes
                // "1", and "1".equals does not throw on null.
                if ("1".equals(choicelistBean.getStatus())){
                    choicelistBean.setStatus("0");
                }else {
                    choicelistBean.setStatus("1");
                }
                searchResAdapter.notifyDataSetChanged();
                searchResAdapter.changeState(position);
            }
        });

    }

    /**
     * Holds the choice tapped most recently in any row, since all grid listeners write this one
     * field.
     */
    ChoiceListBean choicelistBean;
    @Override
    public int getItemCount() {
        // A null list is shown as zero rows.
        return choiceList!=null? choiceList.size():0;
    }


    /**
     * Its two view fields are filled by ButterKnife.bind in the constructor.
     */
    class ItemHolder extends RecyclerView.ViewHolder{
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
