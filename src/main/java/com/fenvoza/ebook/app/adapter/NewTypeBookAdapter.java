/*
 * Shows a list of books in a RecyclerView, one item_newtypebook row per entry. Each row loads the
 * entry's cover through Glide and shows its code and title, joined by a colon and passed through
 * Util.ToDBC. Each ItemHolder listens for clicks on its own row. It forwards the row's current
 * adapter position to the OnItemClickListener set on the adapter, which is read at click time.
 */
package com.fenvoza.ebook.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.common.utils.Util;
import com.fenvoza.ebook.app.common.widget.interf.OnItemClickListener;
import com.fenvoza.ebook.app.model.entity.HomeDataBean;

import java.util.List;

/**
 * Description 更新的图书
 */
public class NewTypeBookAdapter extends RecyclerView.Adapter<NewTypeBookAdapter.ItemHolder> {
    Context mContext;
    List<HomeDataBean.NewsestbooklistBean> bookList;
    LayoutInflater layoutInflater;

    /**
     * The list is kept by reference, not copied, so later changes to it show after a refresh; a
     * null list gives zero rows through getItemCount.
     */
    public NewTypeBookAdapter(Context context, List<HomeDataBean.NewsestbooklistBean> newsestbooklist) {
        mContext = context;
        bookList = newsestbooklist;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {

        // ebook_loading shows while the cover loads, and book_default replaces it if loading
        // fails; DiskCacheStrategy.ALL keeps both the downloaded and the center-cropped image on
        // disk.
        Glide.with(mContext).load(bookList.get(position).getBookcoverpath()).centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL).crossFade().placeholder(R.mipmap.ebook_loading).error(R.mipmap.book_default).into(holder.fgNewTypeBookIv);
        holder.fgNewTypeBookTv.setText(Util.ToDBC(bookList.get(position).getBookcode() + ":" + bookList.get(position).getTitle()));
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = layoutInflater.inflate(R.layout.item_newtypebook, parent, false);
        return new ItemHolder(v);
    }

    @Override
    public int getItemCount() {
        return bookList != null ? bookList.size() : 0;
    }

    /**
     * Read on every click, so a listener set after rows exist still takes effect; while it is
     * null, clicks are ignored.
     */
    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.fg_newTypeBook_iv)
        ImageView fgNewTypeBookIv;
        @BindView(R.id.fg_newTypeBook_tv)
        TextView fgNewTypeBookTv;
        @BindView(R.id.ll_newtypebook)
        LinearLayout llNewtypebook;


        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the row is
                // being removed, and that value is passed on unchanged.
                onItemClickListener.onItemClickListener(getAdapterPosition());
            }
        }
    }
}
