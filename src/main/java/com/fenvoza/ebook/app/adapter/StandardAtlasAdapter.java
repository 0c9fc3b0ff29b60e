/*
 * Shows standard-atlas search results in a RecyclerView. Each row is inflated from a tablet or
 * phone layout and then bound from one DatasBean. The row gets a "code：title" line, a status badge
 * chosen from the abolish value, and abolish, implementation and publish date lines. Any empty
 * date is shown as "--".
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
import com.fenvoza.ebook.app.model.entity.IndexSublitBookListBean;

import java.util.List;

/*****************************************************
 *
 * 国标电子库标准图集检索adapter
 *
 ******************************************************/

public class StandardAtlasAdapter extends RecyclerView.Adapter {

    /**
     * Search results; a null list yields zero rows.
     */
    private List<IndexSublitBookListBean.DatasBean> mAtlasList;

    private Context mContext;
    LayoutInflater inflater;

    public StandardAtlasAdapter(List<IndexSublitBookListBean.DatasBean> mAtlasList, Context mContext) {
        this.mAtlasList = mAtlasList;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View mView ;
        // Util.isTablet chooses the row layout; both layouts must contain all five ids that
        // ItemHolder binds, or binding throws.
        if (Util.isTablet(mContext)){
            mView= inflater.inflate(R.layout.item_serach_detail_pad, viewGroup, false);
        }else {
            mView = inflater.inflate(R.layout.item_serach_detail, viewGroup, false);
        }
        return new StandardAtlasAdapter.ItemHolder(mView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        ItemHolder itemHolder = (ItemHolder) viewHolder;
        // The constructor context must be an Activity because of this cast. The maximum width is
        // the value from Util.setTextViewDisPlay minus Util.getPixels(1, 50.0F).
        itemHolder.itemSearchDetailCodeTv.setMaxWidth(Util.setTextViewDisPlay((Activity) mContext) - Util.getPixels(1, 50.0F));

        itemHolder.itemSearchDetailCodeTv.setText(mAtlasList.get(i).getBookcode() + "：" + mAtlasList.get(i).getTitle());
        //设置废止，实施，发布标识
        itemHolder.itemSearchAbolishDateTv.setVisibility(View.GONE);
        // Abolish "3", "2" and "1" pick the abolished, published and implemented badges; any other
        // value clears the image.
        if ("3".equals(mAtlasList.get(i).getAbolish())){
            itemHolder.itemSearchDetailStatusIv.setImageResource(R.mipmap.search_abolish_bg);
        }else if ("2".equals(mAtlasList.get(i).getAbolish())){
            itemHolder.itemSearchDetailStatusIv.setImageResource(R.mipmap.search_publish_bg);
        }else if ("1".equals(mAtlasList.get(i).getAbolish())){
            itemHolder.itemSearchDetailStatusIv.setImageResource(R.mipmap.search_impl_bg);
        }else {
            // Clearing the drawable stops a badge from a recycled row remaining on a row with an
            // unknown status.
            itemHolder.itemSearchDetailStatusIv.setImageDrawable(null);
        }

        mAtlasList.get(i).getAbolish();
        itemHolder.itemSearchAbolishDateTv.setVisibility(View.VISIBLE);
        // TextUtils.isEmpty treats both null and "" as empty, so either shows "--"; otherwise the
        // raw date passes through Util.subStr after the label.
        if (!TextUtils.isEmpty(mAtlasList.get(i).getAbolishdate())){
            itemHolder.itemSearchAbolishDateTv.setText("废止日期："+ Util.subStr(mAtlasList.get(i).getAbolishdate()));
        }else {
            itemHolder.itemSearchAbolishDateTv.setText("废止日期：--");
        }
        if (!TextUtils.isEmpty(mAtlasList.get(i).getImplementationtime())){
            itemHolder.itemSearchImplDateTv.setText("实施日期："+Util.subStr(mAtlasList.get(i).getImplementationtime()));
        }else {
            itemHolder.itemSearchImplDateTv.setText("实施日期：--");
        }
        if (!TextUtils.isEmpty(mAtlasList.get(i).getPublishdate())){
            itemHolder.itemSearchPublishDateTv.setText("发布日期："+Util.subStr(mAtlasList.get(i).getPublishdate()));
        }else {
            itemHolder.itemSearchPublishDateTv.setText("发布日期：--");
        }

    }


    @Override
    public int getItemCount() {
        // Null-safe count; null gives 0.
        return (null != mAtlasList ? mAtlasList.size() : 0);
    }

    /**
     * ButterKnife.bind fills these annotated fields through
     * StandardAtlasAdapter$ItemHolder_ViewBinding, so field names and ids must match that class.
     */
    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_search_detail_status_iv)
        ImageView itemSearchDetailStatusIv;
        @BindView(R.id.item_search_detail_code_tv)
        TextView itemSearchDetailCodeTv;
        @BindView(R.id.item_search_publish_date_tv)
        TextView itemSearchPublishDateTv;
        @BindView(R.id.item_search_impl_date_tv)
        TextView itemSearchImplDateTv;
        @BindView(R.id.item_search_abolish_date_tv)
        TextView itemSearchAbolishDateTv;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
