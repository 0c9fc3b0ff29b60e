/*
 * Lists single-book result entries in a RecyclerView, each row showing the book code and title,
 * three date lines and a status icon. onCreateViewHolder picks one of two row layouts depending on
 * Util.isTablet, and both layouts must hold the five ids ItemHolder binds. onBindViewHolder reads
 * every value from the SinglelistBean at that position, putting a label before each date and
 * showing -- when a date is absent. The context is cast to Activity during binding, so the adapter
 * must be built with an Activity context.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.common.utils.Util;
import com.fenvoza.ebook.app.model.entity.BookStackResBean;

import java.util.List;

public class BookStackSimpleBookAdapter extends RecyclerView.Adapter {
    LayoutInflater inflater;
        Context mContext;
        List<BookStackResBean.SinglelistBean> bookStackSimpleBeanList;
    public BookStackSimpleBookAdapter(List<BookStackResBean.SinglelistBean> bookStackSimpleBeanList, Context mContext) {
        this.bookStackSimpleBeanList = bookStackSimpleBeanList;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View mView;
        if (Util.isTablet(mContext)){
                mView = inflater.inflate(R.layout.item_bookstack_simples_pad,viewGroup,false);
        }else{
                mView = inflater.inflate(R.layout.item_bookstack_simples,viewGroup,false);
        }
        return new ItemHolder(mView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ItemHolder itemHolder = (ItemHolder) viewHolder;

        // The title's maximum width is the value from Util.setTextViewDisPlay less 50dp converted
        // to pixels by Util.getPixels. It is set again on every bind because holders are recycled.
        itemHolder.itemBookstackSimpleresTv.setMaxWidth(Util.setTextViewDisPlay((Activity) mContext)-Util.getPixels(TypedValue.COMPLEX_UNIT_DIP,50));
        // Code and title are joined by a full-width colon, so code A1 and title B show as "A1：B".
        itemHolder.itemBookstackSimpleresTv.setText(bookStackSimpleBeanList.get(i).getBookcode()+"："+bookStackSimpleBeanList.get(i).getTitle());
        // Only an empty string takes the -- branch here; unlike the two dates below, a null
        // abolish date is passed to Util.subStr.
        if (!"".equals(bookStackSimpleBeanList.get(i).getAbolishdate())) {
            itemHolder.itemBookstackSimpleresAbolishDateTv.setText("废止日期：" + Util.subStr(bookStackSimpleBeanList.get(i).getAbolishdate()));
        }else{
            itemHolder.itemBookstackSimpleresAbolishDateTv.setText("废止日期：--");
        }
        // TextUtils.isEmpty treats both null and "" as absent, so either shows the -- placeholder.
        if (TextUtils.isEmpty(bookStackSimpleBeanList.get(i).getPublishdate()))
            itemHolder.itemBookstackSimpleresPublishDateTv.setText("发布日期：--");
        else
            itemHolder.itemBookstackSimpleresPublishDateTv.setText("发布日期："+Util.subStr(bookStackSimpleBeanList.get(i).getPublishdate()));
        if (TextUtils.isEmpty(bookStackSimpleBeanList.get(i).getImplementationtime()))
            itemHolder.itemBookstackSimpleresImplDateTv.setText("实施日期：--");
        else
            itemHolder.itemBookstackSimpleresImplDateTv.setText("实施日期："+Util.subStr(bookStackSimpleBeanList.get(i).getImplementationtime()));

        // Only "1" and "2" choose their own icons; any other value, null included, falls to the
        // last icon.
        if("1".equals(bookStackSimpleBeanList.get(i).getAbolish())){  //未废止
            itemHolder.itemBookstackSimpleresStatusIv.setImageResource(R.mipmap.search_impl_bg);

        }else if("2".equals(bookStackSimpleBeanList.get(i).getAbolish())){  //已发布
            itemHolder.itemBookstackSimpleresStatusIv.setImageResource(R.mipmap.search_publish_bg);
        }else{    //已废止
            itemHolder.itemBookstackSimpleresStatusIv.setImageResource(R.mipmap.search_abolish_bg);
        }

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return bookStackSimpleBeanList != null ? bookStackSimpleBeanList.size() : 0;
    }

    class ItemHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.item_bookstack_simpleres_status_iv)
        ImageView itemBookstackSimpleresStatusIv;
        @BindView(R.id.item_bookstack_simpleres_tv)
        TextView itemBookstackSimpleresTv;
        @BindView(R.id.item_bookstack_simpleres_publish_date_tv)
        TextView itemBookstackSimpleresPublishDateTv;
        @BindView(R.id.item_bookstack_simpleres_impl_date_tv)
        TextView itemBookstackSimpleresImplDateTv;
        @BindView(R.id.item_bookstack_simpleres_abolish_date_tv)
        TextView itemBookstackSimpleresAbolishDateTv;
        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
