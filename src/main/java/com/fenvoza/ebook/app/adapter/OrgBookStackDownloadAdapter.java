/*
 * Lists BookListBean entries as rows with a check box, a status image, a code and title line and
 * three date lines, choosing a tablet or phone row layout through Util.isTablet. Each bind copies
 * the entry's isCheck flag into the check box, which cannot be tapped. Selection therefore lives
 * in the beans, and whatever changes isCheck must refresh the rows for it to show. Non-empty dates
 * go through Util.subStr, and empty ones show "--".
 */
package com.fenvoza.ebook.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.fenvoza.ebook.app.model.entity.BookListBean;

import java.util.List;

public class OrgBookStackDownloadAdapter extends RecyclerView.Adapter {
    private List<BookListBean> orgBookStackList;
    private Context mContext;
    LayoutInflater inflater;

    /**
     * The list is used by reference; mContext must be an Activity, because binding casts it.
     */
    public OrgBookStackDownloadAdapter(List<BookListBean> orgBookStackList, Context mContext) {
        this.orgBookStackList = orgBookStackList;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View mView;
        if (Util.isTablet(mContext)) {
            mView = inflater.inflate(R.layout.item_bookshelf_org_bookstack_pad, viewGroup, false);
        } else {
            mView = inflater.inflate(R.layout.item_bookshelf_org_bookstack, viewGroup, false);
        }
        return new ItemHolder(mView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ItemHolder itemHolder = (ItemHolder) viewHolder;
        // With clicks turned off, the box cannot toggle itself, so after each bind it matches the
        // entry's isCheck value.
        itemHolder.itemBookshelfOrgbookstackCb.setClickable(false);

        itemHolder.itemBookshelfOrgbookstackCb.setChecked(orgBookStackList.get(i).isCheck());

        // The width cap is the Util.setTextViewDisPlay value minus Util.getPixels(1, 97f), a
        // larger deduction than the 50f used by OrgBookStackAdapter.
        itemHolder.itemBookshelfOrgbookstackDetailCodeTv.setMaxWidth(Util.setTextViewDisPlay((Activity) mContext) - Util.getPixels(1,97f));
        itemHolder.itemBookshelfOrgbookstackDetailCodeTv.setText(orgBookStackList.get(i).getBookcode() + "：" + orgBookStackList.get(i).getTitle());

        // Codes "1", "2" and "3" set the impl, publish and abolish badges; any other value sets no
        // image, so a reused row keeps the image from its previous bind.
        if ("1".equals(orgBookStackList.get(i).getAbolish())) {
            itemHolder.itemBookshelfOrgbookstackStatusIv.setImageResource(R.mipmap.search_impl_bg);
        } else if ("2".equals(orgBookStackList.get(i).getAbolish())) {
            itemHolder.itemBookshelfOrgbookstackStatusIv.setImageResource(R.mipmap.search_publish_bg);
        } else if ("3".equals(orgBookStackList.get(i).getAbolish())) {
            itemHolder.itemBookshelfOrgbookstackStatusIv.setImageResource(R.mipmap.search_abolish_bg);
        }

        // Null or empty dates show "--", so only non-empty strings reach Util.subStr.
        if (TextUtils.isEmpty(orgBookStackList.get(i).getAbolishdate())) {
            itemHolder.itemBookshelfOrgbookstackAbolishDateTv.setText("废止日期：--");
        } else {
            itemHolder.itemBookshelfOrgbookstackAbolishDateTv.setText("废止日期：" + Util.subStr(orgBookStackList.get(i).getAbolishdate()));
        }

        if (TextUtils.isEmpty(orgBookStackList.get(i).getPublishdate())) {
            itemHolder.itemBookshelfOrgbookstackPublishDateTv.setText("发布日期：--");
        } else {
            itemHolder.itemBookshelfOrgbookstackPublishDateTv.setText("发布日期：" + Util.subStr(orgBookStackList.get(i).getPublishdate()));
        }

        if (TextUtils.isEmpty(orgBookStackList.get(i).getImplementationtime())) {
            itemHolder.itemBookshelfOrgbookstackImplDateTv.setText("实施日期：--");
        } else {
            itemHolder.itemBookshelfOrgbookstackImplDateTv.setText("实施日期：" + Util.subStr(orgBookStackList.get(i).getImplementationtime()));
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return orgBookStackList != null ? orgBookStackList.size() : 0;
    }

    class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_bookshelf_orgbookstack_cb)
        CheckBox itemBookshelfOrgbookstackCb;
        @BindView(R.id.item_bookshelf_orgbookstack_status_iv)
        ImageView itemBookshelfOrgbookstackStatusIv;
        @BindView(R.id.item_bookshelf_orgbookstack_detail_code_tv)
        TextView itemBookshelfOrgbookstackDetailCodeTv;
        @BindView(R.id.item_bookshelf_orgbookstack_publish_date_tv)
        TextView itemBookshelfOrgbookstackPublishDateTv;
        @BindView(R.id.item_bookshelf_orgbookstack_impl_date_tv)
        TextView itemBookshelfOrgbookstackImplDateTv;
        @BindView(R.id.item_bookshelf_orgbookstack_abolish_date_tv)
        TextView itemBookshelfOrgbookstackAbolishDateTv;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
