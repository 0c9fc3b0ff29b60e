/*
 * Shows a list of favorited books in a RecyclerView, one row per FavoritesTypeListBean.DatasBean.
 * onCreateViewHolder picks a tablet or phone row layout and wraps it in an ItemHolder whose views
 * ButterKnife fills. onBindViewHolder then writes the code and title, a status image and three
 * date lines for the item at that position. The list passed to the constructor is stored by
 * reference, not copied.
 */
package com.fenvoza.ebook.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.common.utils.Util;
import com.fenvoza.ebook.app.model.entity.FavoritesTypeListBean;

import java.util.List;

public class BookShelfFavoritesAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference and may be null, which getItemCount reports as zero rows.
     */
    private List<FavoritesTypeListBean.DatasBean> mFavoritesList;
    /**
     * Must be an Activity, since onBindViewHolder casts it for the width calculation.
     */
    private Context mContext;
    LayoutInflater layoutInflater;

    public BookShelfFavoritesAdapter(List<FavoritesTypeListBean.DatasBean> list, Context context) {
        this.mFavoritesList = list;
        this.mContext = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView;
        // Both layouts must contain the same five view ids, because the ItemHolder binding
        // requires every one of them.
        if (Util.isTablet(mContext)) {
            mView = layoutInflater.inflate(R.layout.item_bookshelf_favorites_pad, parent, false);
        } else {
            mView = layoutInflater.inflate(R.layout.item_bookshelf_favorites, parent, false);
        }
        ItemHolder holer = new ItemHolder(mView);
        return holer;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder holder1 = (ItemHolder) holder;
        // The title line is capped at the width Util.setTextViewDisPlay returns minus
        // Util.getPixels(1, 50.0F), and this is recomputed on every bind.
        holder1.itemBookshelfFavoriteslistDetailCodeTv.setMaxWidth(Util.setTextViewDisPlay((Activity) mContext) - Util.getPixels(1, 50.0F));
        // Example: code "GB 1" and title "Walls" give "GB 1：Walls", joined with the full-width
        // colon.
        holder1.itemBookshelfFavoriteslistDetailCodeTv.setText(mFavoritesList.get(position).getBookcode() + "：" + mFavoritesList.get(position).getTitle());

        // The constant is the receiver of equals, so a null status does not throw and falls to the
        // last branch; every value other than "1" and "2" gets the abolish image.
        if ("1".equals(mFavoritesList.get(position).getAbolish())) {//实现
            holder1.itemBookshelfFavoriteslistStatusIv.setImageResource(R.mipmap.search_impl_bg);
        } else if ("2".equals(mFavoritesList.get(position).getAbolish())) {//发布
            holder1.itemBookshelfFavoriteslistStatusIv.setImageResource(R.mipmap.search_publish_bg);
        } else {//废止
            holder1.itemBookshelfFavoriteslistStatusIv.setImageResource(R.mipmap.search_abolish_bg);
        }

        // TextUtils.isEmpty treats null and "" alike, so either shows "--"; otherwise the raw
        // value goes through Util.subStr. The publish and implementation dates below use the same
        // rule.
        if (TextUtils.isEmpty(mFavoritesList.get(position).getAbolishdate())) {
            holder1.itemBookshelfFavoriteslistAbolishDateTv.setText("废止日期：" + "--");
        } else {
            holder1.itemBookshelfFavoriteslistAbolishDateTv.setText("废止日期：" + Util.subStr(mFavoritesList.get(position).getAbolishdate()));
        }

        if (TextUtils.isEmpty(mFavoritesList.get(position).getPublishdate())) {
            holder1.itemBookshelfFavoriteslistPublishDateTv.setText("发布日期：" + "--");
        } else {
            holder1.itemBookshelfFavoriteslistPublishDateTv.setText("发布日期：" + Util.subStr(mFavoritesList.get(position).getPublishdate()));
        }

        if (TextUtils.isEmpty(mFavoritesList.get(position).getImplementationtime())) {
            holder1.itemBookshelfFavoriteslistImplDateTv.setText("实施日期：" + "--");
        } else {
            holder1.itemBookshelfFavoriteslistImplDateTv.setText("实施日期：" + Util.subStr(mFavoritesList.get(position).getImplementationtime()));
        }

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so RecyclerView never calls onBindViewHolder against it.
        if (mFavoritesList != null) {
            return mFavoritesList.size();
        } else {
            return 0;
        }
    }

    /**
     * The fields stay package-visible so the binding class in this package can assign them
     * directly; they are null until ButterKnife.bind returns.
     */
    class ItemHolder extends RecyclerView.ViewHolder {
        ImageView itemBookshelfFavoriteslistStatusIv;
        TextView itemBookshelfFavoriteslistDetailCodeTv;
        TextView itemBookshelfFavoriteslistPublishDateTv;
        TextView itemBookshelfFavoriteslistImplDateTv;
        TextView itemBookshelfFavoriteslistAbolishDateTv;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
