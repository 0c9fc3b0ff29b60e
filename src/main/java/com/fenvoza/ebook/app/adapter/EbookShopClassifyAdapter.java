/*
 * Shows the bookshop's categories as a RecyclerView of images, one per
 * ClassifiedlistBean.BooktypelistBean. onCreateViewHolder inflates item_ebookshop_classify into an
 * ItemHolder. onBindViewHolder loads the category's logo file into its ImageView through Glide. A
 * tap on a row reaches ItemHolder.onClick, which passes the row position to the listener set by
 * setOnItemClickListener.
 */
package com.fenvoza.ebook.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.common.widget.interf.OnItemClickListener;
import com.fenvoza.ebook.app.model.entity.ClassifiedlistBean;

import java.util.List;

public class EbookShopClassifyAdapter extends RecyclerView.Adapter {
    private Context mContext;
    LayoutInflater layoutInflater;
    /**
     * Category list held by reference. A null list yields zero rows.
     */
    private List<ClassifiedlistBean.BooktypelistBean> classifyList;
    /**
     * Null until setOnItemClickListener is called. Clicks are dropped while it is null.
     */
    OnItemClickListener onItemClickListener;

    public EbookShopClassifyAdapter(List<ClassifiedlistBean.BooktypelistBean> classifyList, Context mContext) {
        this.classifyList = classifyList;
        this.mContext = mContext;
        layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false so that RecyclerView attaches the row itself.
        View view = layoutInflater.inflate(R.layout.item_ebookshop_classify, viewGroup, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int i) {
        ItemHolder itemHolder = (ItemHolder) holder;
        // book_default serves both as the placeholder and the error image, so a logo that is slow
        // or fails to load shows the same image. RESULT caches the transformed image on disk.
        Glide.with(mContext).load(classifyList.get(i).getLogofile()).diskCacheStrategy(DiskCacheStrategy.RESULT).crossFade()
                .placeholder(R.mipmap.book_default).error(R.mipmap.book_default).into(itemHolder.itemEbookshopIv);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return classifyList != null ? classifyList.size() : 0;
    }

    /**
     * Inner class, so onClick reads the adapter's current listener at click time.
     */
    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.item_ebookshop_iv)
        ImageView itemEbookshopIv;


        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row view receives the click.
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                // Reports the holder's current adapter position to the listener.
                onItemClickListener.onItemClickListener(getAdapterPosition());
            }
        }
    }

    /**
     * Can be called at any time. Holders read the field at click time, so the change applies to
     * rows that already exist.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
