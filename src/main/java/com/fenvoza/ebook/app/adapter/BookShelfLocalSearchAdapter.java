/*
 * Lists favorited books that match a local search and marks the search keyword in red inside each
 * row's code-and-title line. It shares the favorites row layouts and view ids. Binding follows the
 * favorites list except in two ways: the title goes through Html.fromHtml, and a date counts as
 * missing only when it equals the empty string.
 */
package com.fenvoza.ebook.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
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

public class BookShelfLocalSearchAdapter extends RecyclerView.Adapter {

    private List<FavoritesTypeListBean.DatasBean> mFavoritesList;
    private Context mContext;
    /**
     * Literal text searched for in each row's line; String.replace treats it as plain text rather
     * than a pattern and matches it case-sensitively.
     */
    private String mKeyWord;
    LayoutInflater layoutInflater;

    public BookShelfLocalSearchAdapter(List<FavoritesTypeListBean.DatasBean> list, Context context, String keyWord) {
        this.mFavoritesList = list;
        this.mContext = context;
        this.mKeyWord = keyWord;

        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView;
        // Chooses the phone or tablet row layout for each new holder by calling Util.isTablet on
        // the stored context.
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
        // Capped to Util.setTextViewDisPlay on the Activity minus Util.getPixels(1, 50.0F); the
        // cast means the context passed in must be an Activity.
        holder1.itemBookshelfFavoriteslistDetailCodeTv.setMaxWidth(Util.setTextViewDisPlay((Activity) mContext) - Util.getPixels(1, 50.0F));

        String str = mFavoritesList.get(position).getBookcode() + "：" + mFavoritesList.get(position).getTitle();
        // Every occurrence is wrapped, not only the first. Example: keyword "50" and line "GB
        // 50：Rule 50" become "GB <font color='#ff0000'>50</font>：Rule <font
        // color='#ff0000'>50</font>", which Html.fromHtml below turns into red spans.
        str = str.replace(mKeyWord, "<font color='#ff0000'>" + mKeyWord + "</font>");

        holder1.itemBookshelfFavoriteslistDetailCodeTv.setText(Html.fromHtml(str));

        // Status "1" and "2" pick their own images; any other value, null included, falls to the
        // abolish image because the literal is the receiver of equals.
        if ("1".equals(mFavoritesList.get(position).getAbolish())) {//实现
            holder1.itemBookshelfFavoriteslistStatusIv.setImageResource(R.mipmap.search_impl_bg);
        } else if ("2".equals(mFavoritesList.get(position).getAbolish())) {//发布
            holder1.itemBookshelfFavoriteslistStatusIv.setImageResource(R.mipmap.search_publish_bg);
        } else {//废止
            holder1.itemBookshelfFavoriteslistStatusIv.setImageResource(R.mipmap.search_abolish_bg);
        }

        // Only an exact empty string shows "--"; every other value is passed to Util.subStr. The
        // publish and implementation dates below use the same test.
        if ("".equals(mFavoritesList.get(position).getAbolishdate())) {
            holder1.itemBookshelfFavoriteslistAbolishDateTv.setText("废止日期：" + "--");
        } else {
            holder1.itemBookshelfFavoriteslistAbolishDateTv.setText("废止日期：" + Util.subStr(mFavoritesList.get(position).getAbolishdate()));
        }

        if ("".equals(mFavoritesList.get(position).getPublishdate())) {
            holder1.itemBookshelfFavoriteslistPublishDateTv.setText("发布日期：" + "--");
        } else {
            holder1.itemBookshelfFavoriteslistPublishDateTv.setText("发布日期：" + Util.subStr(mFavoritesList.get(position).getPublishdate()));
        }

        if ("".equals(mFavoritesList.get(position).getImplementationtime())) {
            holder1.itemBookshelfFavoriteslistImplDateTv.setText("实施日期：" + "--");
        } else {
            holder1.itemBookshelfFavoriteslistImplDateTv.setText("实施日期：" + Util.subStr(mFavoritesList.get(position).getImplementationtime()));
        }

    }

    @Override
    public int getItemCount() {
        // A null list reports no rows.
        if (mFavoritesList != null) {
            return mFavoritesList.size();
        } else {
            return 0;
        }
    }

    /**
     * Row views are filled by the matching _ViewBinding class during ButterKnife.bind, which is
     * why the fields are not private.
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
