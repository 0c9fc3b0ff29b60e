/*
 * Shows favorite entries as rows with a code-and-title line, a status image, three date lines and
 * a check box that mirrors each entry's checked flag. onCreateViewHolder picks a tablet or phone
 * row layout, ItemHolder binds its views, and onBindViewHolder reads the entry at the position
 * from the shared list on every bind, so edits to that list appear after the adapter is notified.
 * The context must be an Activity because binding casts it to one.
 */
package com.fenvoza.ebook.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.common.utils.Util;
import com.fenvoza.ebook.app.model.entity.FavoritesTypeListBean;

import java.util.List;

public class FavoritesTypeMoVeAdapter extends RecyclerView.Adapter {

    Context mContext;
    LayoutInflater layoutInflater;
    /**
     * Held by reference from the constructor; a null list gives zero rows through getItemCount.
     */
    List<FavoritesTypeListBean.DatasBean> mFavorites;

    public FavoritesTypeMoVeAdapter(List<FavoritesTypeListBean.DatasBean> favorites, Context mContext) {
        mFavorites = favorites;
        this.mContext = mContext;
        layoutInflater = LayoutInflater.from(mContext);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Checked for each new holder; both the pad and the phone layout must contain every id the
        // holder binds.
        boolean tablet = Util.isTablet(mContext);
        View mView = null;
        if (tablet) {
            mView = layoutInflater.inflate(R.layout.item_favorites_move_pad, parent, false);
        } else {
            mView = layoutInflater.inflate(R.layout.item_favorites_move, parent, false);
        }
        ItemHolder itemHolder = new ItemHolder(mView);
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ItemHolder itemHolder = (ItemHolder) holder;
        // Caps the code-and-title width at the value from Util.setTextViewDisPlay minus 97 dip
        // passed through Util.getPixels; the cast throws ClassCastException if the context is not
        // an Activity.
        itemHolder.itemFavoritesMoveDetailCodeTv.setMaxWidth(Util.setTextViewDisPlay((Activity) mContext) - Util.getPixels(TypedValue.COMPLEX_UNIT_DIP, 97));
        itemHolder.itemFavoritesMoveDetailCodeTv.setText(mFavorites.get(position).getBookcode() + "：" + mFavorites.get(position).getTitle());

        // Abolish code "1" picks the impl image, "2" the publish image and "3" the abolish image;
        // any other value, including null, leaves the image unchanged.
        if ("1".equals(mFavorites.get(position).getAbolish())) {
            itemHolder.itemFavoritesMoveStatusIv.setImageResource(R.mipmap.search_impl_bg);
        } else if ("2".equals(mFavorites.get(position).getAbolish())) {

            itemHolder.itemFavoritesMoveStatusIv.setImageResource(R.mipmap.search_publish_bg);
        } else if ("3".equals(mFavorites.get(position).getAbolish())) {
            itemHolder.itemFavoritesMoveStatusIv.setImageResource(R.mipmap.search_abolish_bg);
        }

        // Each date shows "--" when null or empty, which keeps null out of subStr; otherwise
        // subStr cuts it, so a nonempty date must have at least 11 characters.
        if (TextUtils.isEmpty(mFavorites.get(position).getAbolishdate())) {
            itemHolder.itemFavoritesMoveAbolishDateTv.setText("废止日期：--");
        } else {
            itemHolder.itemFavoritesMoveAbolishDateTv.setText("废止日期：" + subStr(mFavorites.get(position).getAbolishdate()));
        }

        if (TextUtils.isEmpty(mFavorites.get(position).getPublishdate())) {
            itemHolder.itemFavoritesMovePublishDateTv.setText("发布日期：--");
        } else {
            itemHolder.itemFavoritesMovePublishDateTv.setText("发布日期：" + subStr(mFavorites.get(position).getPublishdate()));
        }

        if (TextUtils.isEmpty(mFavorites.get(position).getImplementationtime())) {
            itemHolder.itemFavoritesMoveImplDateTv.setText("实施日期：--");
        } else {
            itemHolder.itemFavoritesMoveImplDateTv.setText("实施日期：" + subStr(mFavorites.get(position).getImplementationtime()));
        }

        // Not clickable, so the box never toggles from its own touch and its state comes only from
        // isChecked() on each bind.
        itemHolder.itemFavoritesMoveCb.setClickable(false);
        itemHolder.itemFavoritesMoveCb.setChecked(mFavorites.get(position).isChecked());
    }

    @Override
    public int getItemCount() {
        return mFavorites != null ? mFavorites.size() : 0;
    }

    /**
     * 截取字符串前11位 用于日期显示
     */
    public String subStr(String str) {
        // Empty input returns empty; a 19-character value returns its first 11 characters;
        // nonempty input shorter than 11 throws StringIndexOutOfBoundsException and null throws
        // NullPointerException.
        if ("".equals(str)) {
            return "";
        } else {
            return str.substring(0, 11);
        }

    }

    /**
     * ButterKnife.bind fills the six annotated fields from itemView when the holder is built.
     */
    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_favorites_move_cb)
        CheckBox itemFavoritesMoveCb;
        @BindView(R.id.item_favorites_move_status_iv)
        ImageView itemFavoritesMoveStatusIv;
        @BindView(R.id.item_favorites_move_detail_code_tv)
        TextView itemFavoritesMoveDetailCodeTv;
        @BindView(R.id.item_favorites_move_publish_date_tv)
        TextView itemFavoritesMovePublishDateTv;
        @BindView(R.id.item_favorites_move_impl_date_tv)
        TextView itemFavoritesMoveImplDateTv;
        @BindView(R.id.item_favorites_move_abolish_date_tv)
        TextView itemFavoritesMoveAbolishDateTv;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
