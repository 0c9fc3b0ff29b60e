/*
 * Shows a list of books, each row with a code-and-title line, a status image and publish,
 * implementation and abolish date lines. onCreateViewHolder picks a tablet or phone layout,
 * ItemHolder binds its views, and onBindViewHolder fills them from the entry at the position in
 * the list passed to the constructor. The context must be an Activity, since binding reads the
 * screen width through it.
 */
package com.fenvoza.ebook.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.common.utils.Util;
import com.fenvoza.ebook.app.model.entity.IndexBestNewBookListBean;

import java.util.List;

public class IndexBestNewBookListAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Held by reference; a null list yields zero rows.
     */
    private List<IndexBestNewBookListBean.DatasBean> mDataList;
    private LayoutInflater mInflater;

    public IndexBestNewBookListAdapter(Context mContext, List<IndexBestNewBookListBean.DatasBean> mDataList) {
        this.mContext = mContext;
        this.mDataList = mDataList;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = null;
        // Chosen per new holder, so tablets use the pad layout; both layouts must carry every id
        // ItemHolder binds.
        boolean tablet = Util.isTablet(mContext);
        if (tablet) {
            mView = mInflater.inflate(R.layout.item_subjectlist_pad, parent, false);
        } else {
            mView = mInflater.inflate(R.layout.item_subjectlist, parent, false);
        }
        ItemHolder itemHolder = new ItemHolder(mView);
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        // Reads the display width on every bind; the cast throws ClassCastException if the context
        // is not an Activity.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        // Caps the code-and-title width at screen width minus 50 dip as converted by
        // Util.getPixels; on a 1080-pixel screen where that conversion gives 150 pixels, the text
        // is capped at 930 pixels.
        itemHolder.itemBookListCodeTv.setMaxWidth(width - Util.getPixels(TypedValue.COMPLEX_UNIT_DIP, 50));
        itemHolder.itemBookListCodeTv.setText(mDataList.get(position).getBookcode() + "："+ mDataList.get(position).getTitle());
        // Same mapping as elsewhere in a different order: "2" the publish image, "3" the abolish
        // image, "1" the impl image; other values, including null, leave the image unchanged.
        if ("2".equals(mDataList.get(position).getAbolish())) {
            itemHolder.itemBookListStatusIv.setImageResource(R.mipmap.search_publish_bg);
        } else if ("3".equals(mDataList.get(position).getAbolish())) {
            itemHolder.itemBookListStatusIv.setImageResource(R.mipmap.search_abolish_bg);
        } else if ("1".equals(mDataList.get(position).getAbolish())) {
            itemHolder.itemBookListStatusIv.setImageResource(R.mipmap.search_impl_bg);
        }
        // Each date line shows the subStr result, or "--" when the value is null or empty; this
        // check keeps null out of subStr.
        if (!TextUtils.isEmpty(mDataList.get(position).getAbolishdate())) {
            itemHolder.itemBookListAbolishDateTv.setText("废止日期：" + subStr(mDataList.get(position).getAbolishdate()));
        } else {
            itemHolder.itemBookListAbolishDateTv.setText("废止日期：--");
        }
        if (!TextUtils.isEmpty(mDataList.get(position).getPublishdate())) {

            itemHolder.itemBookListPublishDateTv.setText("发布日期：" + subStr(mDataList.get(position).getPublishdate()));
        } else {
            itemHolder.itemBookListPublishDateTv.setText("发布日期：--");
        }

        if (!TextUtils.isEmpty(mDataList.get(position).getImplementationtime())) {

            itemHolder.itemBookListImplDateTv.setText("实施日期：" + subStr(mDataList.get(position).getImplementationtime()));
        } else {
            itemHolder.itemBookListImplDateTv.setText("实施日期：--");
        }
    }

    @Override
    public int getItemCount() {
        return mDataList != null ? mDataList.size() : 0;
    }

    /**
     * 截取字符串前11位 用于日期显示
     */
    public String subStr(String str) {
        // Empty input returns empty; otherwise the first 11 characters are kept, so a 19-character
        // value becomes its first 11, and nonempty input shorter than 11 throws
        // StringIndexOutOfBoundsException.
        if ("".equals(str)) {
            return "";
        } else {
            return str.substring(0, 11);
        }

    }

    /**
     * Holds five row views that ButterKnife.bind fills from itemView at construction; it sets no
     * click listener, so rows here do not report taps.
     */
    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_book_list_status_iv)
        ImageView itemBookListStatusIv;
        @BindView(R.id.item_book_list_code_tv)
        TextView itemBookListCodeTv;
        @BindView(R.id.item_book_list_publish_date_tv)
        TextView itemBookListPublishDateTv;
        @BindView(R.id.item_book_list_impl_date_tv)
        TextView itemBookListImplDateTv;
        @BindView(R.id.item_book_list_abolish_date_tv)
        TextView itemBookListAbolishDateTv;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
