/*
 * Lists the per-book-stack categories, showing each BookStackClassifyBean's sub-library name and
 * its book count followed by the 本 suffix. Each row registers its own holder as its click
 * listener. The holder forwards the row's adapter position to the OnItemClickListener set through
 * setOnItemClickListener, and taps made before a listener is set are ignored.
 */
package com.fenvoza.ebook.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.common.widget.interf.OnItemClickListener;
import com.fenvoza.ebook.app.model.entity.BookStackClassifyBean;

import java.util.List;

public class PerBookStackAdapter extends RecyclerView.Adapter {

    /**
     * Kept by reference. getItemCount treats null as an empty list, while onBindViewHolder reads
     * the list without a null check.
     */
    private List<BookStackClassifyBean> mBooksList;
    private Context mContext;
    LayoutInflater layoutInflater;
    OnItemClickListener onItemClickListener;

    public PerBookStackAdapter(List<BookStackClassifyBean> mBooksList, Context mContext) {
        this.mBooksList = mBooksList;
        this.mContext = mContext;
        layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = layoutInflater.inflate(R.layout.item_bookshelf_perbookstack,viewGroup,false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ItemHolder itemHolder = (ItemHolder)viewHolder;
        itemHolder.itemBookshelfPerbookstackTitleTv.setText(mBooksList.get(i).getSublibname());
        // The count is joined to the suffix by string concatenation, so a count of 12 shows as
        // 12本.
        itemHolder.itemBookshelfPerbookstackClassifyCountTv.setText(mBooksList.get(i).getBooknum()+"本");
    }

    @Override
    public int getItemCount() {
        return mBooksList!=null? mBooksList.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.item_bookshelf_perbookstack_iv)
        ImageView itemBookshelfPerbookstackIv;
        @BindView(R.id.item_bookshelf_perbookstack_title_tv)
        TextView itemBookshelfPerbookstackTitleTv;
        @BindView(R.id.item_bookshelf_perbookstack_classify_count_tv)
        TextView itemBookshelfPerbookstackClassifyCountTv;


        public ItemHolder(View itemView) {
            super(itemView);
            // Binding fills the annotated fields before the listener is attached. onClick reads
            // getAdapterPosition, so it reports the row's current place in the adapter.
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if(onItemClickListener!=null){
                onItemClickListener.onItemClickListener(getAdapterPosition());
            }
        }
    }
}
