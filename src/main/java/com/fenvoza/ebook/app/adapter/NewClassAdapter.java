/*
 * Shows a list of NewsBean standards in a RecyclerView, one row per entry with its code and title
 * plus one labelled date. The type string given at construction selects the date for every row:
 * implementation ("IMPL"), publish ("PUBLISH") or abolish ("ABOLISH"). subStr trims the chosen
 * date for display. Row clicks report the adapter position to the adapter's own
 * OnItemClickListener, if one is set.
 */
package com.fenvoza.ebook.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.model.entity.NewsBean;

import java.util.List;

/**
 * 标准列表Adapter（按实施、发布或废止日期展示）
 */
public class NewClassAdapter extends RecyclerView.Adapter {
    Context mContext;
    LayoutInflater layoutInflater;
    /**
     * Fixed for the adapter's lifetime; the value is matched case-sensitively against the three
     * codes in onBindViewHolder.
     */
    private String type;
    List<NewsBean> mReadClassList;
    OnItemClickListener onItemClickListener;

    public NewClassAdapter(Context context, List<NewsBean> readClassList, String type) {
        this.mContext = context;
        this.mReadClassList = readClassList;
        this.type = type;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_new_class, parent, false);
        ItemHolder itemHolder = new ItemHolder(view);
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        // The title line joins the book code and title with a full-width colon, for example
        // "A1：B".
        itemHolder.itemNewclassNameTv.setText(mReadClassList.get(position).getBookcode() + "：" + mReadClassList.get(position).getTitle());
        // A type other than the three codes sets neither the date label nor the date. Those views
        // then keep the layout's text or a recycled row's text.
        if ("IMPL".equals(type)) {//实施
            itemHolder.itemNewclassPublishtitleTv.setText(mContext.getResources().getString(R.string.search_impl_text) + "：");
            itemHolder.itemNewclassPublishdateTv.setText(subStr(mReadClassList.get(position).getImplementationtime()));
        } else if ("PUBLISH".equals(type)) {//发布
            itemHolder.itemNewclassPublishtitleTv.setText(mContext.getResources().getString(R.string.search_publish_date_text) + "：");
            itemHolder.itemNewclassPublishdateTv.setText(subStr(mReadClassList.get(position).getPublishdate()));
        } else if ("ABOLISH".equals(type)) {//废止
            itemHolder.itemNewclassPublishtitleTv.setText(mContext.getResources().getString(R.string.search_abolish_date_text) + "：");
            itemHolder.itemNewclassPublishdateTv.setText(subStr(mReadClassList.get(position).getAbolishdate()));
        }
    }

    @Override
    public int getItemCount() {
        return mReadClassList != null ? mReadClassList.size() : 0;
    }

    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.item_newclass_name_tv)
        TextView itemNewclassNameTv;
        @BindView(R.id.item_newclass_publishtitle_tv)
        TextView itemNewclassPublishtitleTv;
        @BindView(R.id.item_newclass_publishdate_tv)
        TextView itemNewclassPublishdateTv;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row is clickable, not a single child view.
            itemView.setOnClickListener(this);
        }

        public void onClick(View v) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClickListener(getAdapterPosition());
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public String subStr(String date) {
        // Null or empty dates become "". Any other date is cut to its first 11 characters, so a
        // 19-character value shows 11. A non-empty value shorter than 11 characters makes
        // substring throw StringIndexOutOfBoundsException.
        return TextUtils.isEmpty(date) ? "" : date.substring(0, 11);
    }

    /**
     * Declared inside this adapter, so it is a separate type from the shared OnItemClickListener
     * used by the other adapters.
     */
    public interface OnItemClickListener {
        void onItemClickListener(int position);
    }
}
