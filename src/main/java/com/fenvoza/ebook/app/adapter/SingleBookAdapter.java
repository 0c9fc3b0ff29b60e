/*
 * Shows a list of books in a RecyclerView, one row per book with a cover image and a "code：title"
 * caption. There is a single row type, so every holder is an ItemHolder built from the same layout
 * and bound from the list entry at the same index. Tapping a row passes its adapter position to
 * the listener given to setOnItemClickListener, if one is set.
 */
package com.fenvoza.ebook.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.common.utils.Util;
import com.fenvoza.ebook.app.common.widget.interf.OnItemClickListener;
import com.fenvoza.ebook.app.model.entity.EbookOnlineShopBean;

import java.util.List;

/**
 * 书刊加载
 */
public class SingleBookAdapter extends RecyclerView.Adapter {
    Context mContext;
    LayoutInflater inflater;
    /**
     * Kept by reference; getItemCount treats null as an empty list.
     */
    private List<EbookOnlineShopBean.SinglebooklistBean.BooklistBean> singleList;
    OnItemClickListener onItemClickListener;//item单击事件

    public SingleBookAdapter(List<EbookOnlineShopBean.SinglebooklistBean.BooklistBean> singleList, Context mContex) {
        this.singleList = singleList;
        this.mContext = mContex;
        inflater = LayoutInflater.from(mContex);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_singlebook, viewGroup, false);
        ItemHolder viewHolder = new ItemHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        //加载书刊相关信息
        ItemHolder itemHolder = (ItemHolder) viewHolder;
        // DiskCacheStrategy.RESULT stores only the final decoded image on disk, not the original
        // download.
        Glide.with(mContext)
                .load(singleList.get(i).getLogofile())
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .crossFade()
                .placeholder(R.mipmap.ebook_loading)
                .error(R.mipmap.book_default)
                .into(itemHolder.itemSinglebookCoverIv);
        // The fullwidth colon joins code and title, so code "A1" and title "B" give "A1：B", and
        // the joined string goes through Util.ToDBC before display.
        itemHolder.itemSinglebookTitleTv.setText(Util.ToDBC(singleList.get(i).getBookcode() + "：" + singleList.get(i).getTitle()));
    }

    @Override
    public int getItemCount() {
        // A null list means no rows, so onBindViewHolder never runs against it.
        return singleList != null ? singleList.size() : 0;
    }

    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        ImageView itemSinglebookCoverIv;
        TextView itemSinglebookTitleTv;

        /**
         * The whole row view is the click target, and the holder is its own handler.
         */
        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            // The listener is read at tap time, so setting it after rows exist still takes effect;
            // with none set, taps are ignored.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClickListener(getAdapterPosition());
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
