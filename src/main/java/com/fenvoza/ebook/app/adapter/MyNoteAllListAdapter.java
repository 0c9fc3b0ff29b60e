/*
 * Supplies RecyclerView rows for a list of MyNoteAllListBean.DatasBean entries, one row per entry.
 * onCreateViewHolder inflates item_ac_mynote_all_list into an ItemHolder, and onBindViewHolder
 * writes the entry's code and title, its note count, and an image chosen from its abolish value.
 * The context must be an Activity, because binding casts it to one.
 */
package com.fenvoza.ebook.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.common.utils.Util;
import com.fenvoza.ebook.app.model.entity.MyNoteAllListBean;

import java.util.List;

public class MyNoteAllListAdapter extends RecyclerView.Adapter {

     private Context mContext;
     private LayoutInflater mInflater;
    //存放数据源
    private List<MyNoteAllListBean.DatasBean> mDataList;
    /**
     * Keeps the caller's list by reference and builds the inflater once.
     */
    public MyNoteAllListAdapter(Context mContext, List<MyNoteAllListBean.DatasBean> datas) {
            this.mContext = mContext;
            this.mDataList = datas;
            mInflater = LayoutInflater.from(mContext);
        }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_ac_mynote_all_list, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;

        // The cast throws ClassCastException if the adapter was built with a non-Activity context.
        // The width cap is Util.setTextViewDisPlay's result minus Util.getPixels(1, 97.0F).
        itemHolder.mynoteTitleAllTv.setMaxWidth(Util.setTextViewDisPlay(((Activity)mContext))-Util.getPixels(1,97.0F));
        // Joins bookcode and title with a full-width colon, for example "A1" and "Intro" give
        // "A1：Intro".
        itemHolder.mynoteTitleAllTv.setText(mDataList.get(position).getBookcode()+"："+mDataList.get(position).getTitle());
        itemHolder.mynoteCountAllTv.setText(" "+mDataList.get(position).getNotecount()+"条笔记");

        // Calling equals on the literal treats a null abolish value as neither "1" nor "2".
        if("1".equals(mDataList.get(position).getAbolish())){
            itemHolder.mynoteTypeAllImg.setImageResource(R.mipmap.search_impl_bg);
        }else if("2".equals(mDataList.get(position).getAbolish())){
            itemHolder.mynoteTypeAllImg.setImageResource(R.mipmap.search_publish_bg);
        }else{
            // Any other value, including null, shows search_abolish_bg.
            itemHolder.mynoteTypeAllImg.setImageResource(R.mipmap.search_abolish_bg);
        }

    }

    @Override
    public int getItemCount() {
        // A null list means zero rows.
        return mDataList!=null ? mDataList.size():0;
    }

    class ItemHolder extends RecyclerView.ViewHolder  {
             TextView mynoteTitleAllTv;
             ImageView mynoteTypeAllImg;
             TextView mynoteCountAllTv;
            public ItemHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this,itemView);
            }
        }

}
