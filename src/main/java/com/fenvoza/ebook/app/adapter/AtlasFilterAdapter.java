/*
 * Shows a RecyclerView of filter groups, each row holding a title and a grid of choices fed by its
 * own SearchResAdapter. Binding a row builds a fresh grid adapter from that group's list. Tapping
 * a grid cell flips that choice's status between "1" and "0" in place and then refreshes the grid,
 * so the selection state lives in the ChoiceListBean objects held in the caller's list.
 */
package com.fenvoza.ebook.app.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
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

public class AtlasFilterAdapter extends RecyclerView.Adapter {
    private List<FilterResBean> filterList;
    private Context mContext;
    LayoutInflater inflater;
    int lastPosition=-1,pos;
    /**
     * Holds the choice last tapped in any row's grid; each click overwrites it.
     */
    ChoiceListBean choicelistBean;

    public AtlasFilterAdapter(List<FilterResBean> filterList, Context mContext) {
        this.filterList = filterList;
        this.mContext = mContext;
        inflater= LayoutInflater.from(mContext);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View mView;
        mView = inflater.inflate(R.layout.item_pop_atlas_filter, viewGroup, false);
        return new ItemHolder(mView);
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ItemHolder itemHolder=(ItemHolder)viewHolder;
        itemHolder.itemPopAtlasFilterTitleTv.setText(filterList.get(i).getName());
        // A new grid adapter is made on every bind, so a row scrolled back into view rebuilds its
        // grid from the same choice objects and keeps their flipped statuses.
        SearchResAdapter   searchTypeAdapter=new SearchResAdapter(mContext,filterList.get(i).getList());
        itemHolder.itemPopAtlasFilterGv.setAdapter(searchTypeAdapter);
        itemHolder.itemPopAtlasFilterGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                choicelistBean= (ChoiceListBean)adapterView.getItemAtPosition(i);
                // A status of "1" becomes "0"; any other value, including null, becomes "1". For
                // example, two taps on a cell with status "0" leave it at "0" again.
                if("1".equals(choicelistBean.getStatus())){
                    choicelistBean.setStatus("0");
                }else{
                    choicelistBean.setStatus("1");
                }
                // The grid is redrawn from the flipped statuses, then changeState is given the
                // tapped cell's index.
                searchTypeAdapter.notifyDataSetChanged();
                searchTypeAdapter.changeState(i);
            }
        });
    }

    class ItemHolder extends RecyclerView.ViewHolder{
    @BindView(R.id.item_pop_atlas_filter_title_tv)
    TextView itemPopAtlasFilterTitleTv;
    @BindView(R.id.item_pop_atlas_filter_gv)
    MyGridView itemPopAtlasFilterGv;
    public ItemHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
}
    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of a crash.
        return filterList!=null?filterList.size():0;
    }

}
