/*
 * Shows BookClassBean entries as a list of images, one item_ac_otherspecial_sys row per entry,
 * with Glide loading each entry's logo1 into the row. Each row listens for its own clicks. It
 * passes the row's adapter position to the FavoritesOnItemClickListener set on the adapter, which
 * is looked up at click time.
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
import com.fenvoza.ebook.app.common.widget.interf.FavoritesOnItemClickListener;
import com.fenvoza.ebook.app.model.entity.BookClassBean;

import java.util.List;

public class OtherSpecialSysAdapter extends RecyclerView.Adapter {
    Context mContext;
    List<BookClassBean> specialSystemList;
    LayoutInflater layoutInflater;

    public OtherSpecialSysAdapter(Context context, List<BookClassBean> specialSystemList) {
        this.mContext = context;
        this.specialSystemList = specialSystemList;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View mView = layoutInflater.inflate(R.layout.item_ac_otherspecial_sys, viewGroup, false);
        return new ItemHolder(mView);
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder viewHolder, int i) {
        ItemHolder itemHolder = (ItemHolder) viewHolder;
        // ebook_loading shows while loading and book_default on failure; DiskCacheStrategy.RESULT
        // stores only the final image on disk, and unlike NewTypeBookAdapter no crop is requested
        // here.
        Glide.with(mContext).load(specialSystemList.get(i).getLogo1()).diskCacheStrategy(DiskCacheStrategy.RESULT).crossFade().placeholder(R.mipmap.ebook_loading).error(R.mipmap.book_default).into(itemHolder.itemAcOtherSpecialsysIv);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return specialSystemList != null ? specialSystemList.size() : 0;
    }

    /**
     * While this is null, clicks are ignored; it can be set or replaced at any time, because each
     * click reads it afresh.
     */
    FavoritesOnItemClickListener onItemClickListener;

    public void setOnItemClickListener(FavoritesOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.item_ac_otherspecialsys_iv)
        ImageView itemAcOtherSpecialsysIv;


        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                // getAdapterPosition may return RecyclerView.NO_POSITION (-1) while the row is
                // being removed, and that value is forwarded without a check.
                onItemClickListener.favoritesOnItemClickListener(getAdapterPosition());
            }
        }
    }
}
