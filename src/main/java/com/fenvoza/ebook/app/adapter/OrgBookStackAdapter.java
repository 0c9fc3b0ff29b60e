/*
 * Lists BookListBean entries, one row per entry, each with a status image, a code and title line,
 * and three date lines. onCreateViewHolder picks a tablet or phone row layout through
 * Util.isTablet. onBindViewHolder fills the row from the entry at that position, showing "--" for
 * an empty date and cutting a non-empty one with subStr. The adapter keeps no selection or click
 * state.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.common.utils.Util;
import com.fenvoza.ebook.app.model.entity.BookListBean;

import java.util.List;

public class OrgBookStackAdapter extends RecyclerView.Adapter {

    private List<BookListBean> orgBookStackList;
    private Context mContext;
    LayoutInflater inflater;

    /**
     * mContext is cast to Activity on every bind, so it must be an Activity.
     */
    public OrgBookStackAdapter(List<BookListBean> orgBookStackList, Context mContext) {
        this.orgBookStackList = orgBookStackList;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View mView;
        if (Util.isTablet(mContext)) {
            mView = inflater.inflate(R.layout.item_orgbookstack_pad, viewGroup, false);
        } else {
            mView = inflater.inflate(R.layout.item_orgbookstack, viewGroup, false);
        }
        return new ItemHolder(mView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ItemHolder itemHolder = (ItemHolder) viewHolder;
        // Caps the code and title width at the Util.setTextViewDisPlay value minus
        // Util.getPixels(1, 50f), recomputed on every bind.
        itemHolder.itemOrgbookstackCodeTv.setMaxWidth(Util.setTextViewDisPlay((Activity) mContext) - Util.getPixels(1,50f));
        itemHolder.itemOrgbookstackCodeTv.setText(orgBookStackList.get(i).getBookcode() + "：" + orgBookStackList.get(i).getTitle());

        // Each date is checked with TextUtils.isEmpty first, so subStr never receives null or an
        // empty string from this method.
        if (!TextUtils.isEmpty(orgBookStackList.get(i).getAbolishdate())) {
            itemHolder.itemOrgbookstackAbolishDateTv.setText("废止日期：" + subStr(orgBookStackList.get(i).getAbolishdate()));
        } else {
            itemHolder.itemOrgbookstackAbolishDateTv.setText("废止日期：--");
        }

        if (TextUtils.isEmpty(orgBookStackList.get(i).getPublishdate())) {
            itemHolder.itemOrgbookstackPublishDateTv.setText("发布日期：--");
        } else {
            itemHolder.itemOrgbookstackPublishDateTv.setText("发布日期：" + subStr(orgBookStackList.get(i).getPublishdate()));
        }

        if (TextUtils.isEmpty(orgBookStackList.get(i).getImplementationtime())) {
            itemHolder.itemOrgbookstackImplDateTv.setText("实施日期：--");
        } else {
            itemHolder.itemOrgbookstackImplDateTv.setText("实施日期：" + subStr(orgBookStackList.get(i).getImplementationtime()));
        }

        // The abolish code picks the badge: "1" gives search_impl_bg, "2" gives search_publish_bg,
        // and any other value, null included, gives search_abolish_bg, so every bind sets an
        // image.
        if ("1".equals(orgBookStackList.get(i).getAbolish())) {
            itemHolder.itemOrgbookstackStatusIv.setImageResource(R.mipmap.search_impl_bg);
        } else if ("2".equals(orgBookStackList.get(i).getAbolish())) {
            itemHolder.itemOrgbookstackStatusIv.setImageResource(R.mipmap.search_publish_bg);
        } else {
            itemHolder.itemOrgbookstackStatusIv.setImageResource(R.mipmap.search_abolish_bg);
        }
    }


    @Override
    public int getItemCount() {
        return orgBookStackList != null ? orgBookStackList.size() : 0;
    }

    class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_orgbookstack_status_iv)
        ImageView itemOrgbookstackStatusIv;
        @BindView(R.id.item_orgbookstack_code_tv)
        TextView itemOrgbookstackCodeTv;
        @BindView(R.id.item_orgbookstack_publish_date_tv)
        TextView itemOrgbookstackPublishDateTv;
        @BindView(R.id.item_orgbookstack_impl_date_tv)
        TextView itemOrgbookstackImplDateTv;
        @BindView(R.id.item_orgbookstack_abolish_date_tv)
        TextView itemOrgbookstackAbolishDateTv;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Keeps the first 11 characters, so a 19-character value comes back as its first 11; the empty
     * string comes back unchanged, and any other input must be non-null and at least 11 characters
     * long.
     */
    public String subStr(String str) {
        return "".equals(str) ? "" : str.substring(0, 11);
    }
}
