/*
 * Shows a list of OrderBean orders in a RecyclerView. Each row shows the order number, status,
 * cover image, summary and amount. onCreateViewHolder inflates the item_order layout, and
 * ItemHolder binds its views through ButterKnife. onBindViewHolder fills a row from the order at
 * that position and chooses which action buttons are visible from the order status code. Clicks on
 * a row's buttons and areas are passed, with the row's adapter position, to one of three optional
 * listeners that callers set through the setters. If a listener is not set, clicks meant for it
 * are ignored.
 */
package com.fenvoza.ebook.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.common.utils.Util;
import com.fenvoza.ebook.app.common.widget.interf.FavoritesOnItemClickListener;
import com.fenvoza.ebook.app.common.widget.interf.OnItemClickListener;
import com.fenvoza.ebook.app.common.widget.interf.SpecialOnItemClickListener;
import com.fenvoza.ebook.app.model.entity.OrderBean;

import java.util.List;

/**
 * 订单列表Adapter
 */
public class MyOrderListAdapter extends RecyclerView.Adapter {
    Context mContext;
    LayoutInflater inflater;
    /**
     * The caller's list is stored by reference, not copied. getItemCount and onBindViewHolder read
     * it live, so changes to it show up once the RecyclerView is notified.
     */
    private List<OrderBean> mOrderList;
    OnItemClickListener onItemClickListener;
    FavoritesOnItemClickListener favoritesOnItemClickListener;
    /**
     * The three listeners split the click targets: pay goes to the favorites listener, cancel goes
     * to the plain listener, and the detail areas go to the special listener.
     */
    SpecialOnItemClickListener specialOnItemClickListener;

    public MyOrderListAdapter(List<OrderBean> orderList, Context context) {
        this.mOrderList = orderList;
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the inflated row takes the parent's layout params but is not
        // added to the parent; RecyclerView adds it itself.
        View mView = inflater.inflate(R.layout.item_order, parent, false);
        return new ItemHolder(mView);
    }

    /**
     * The status branches below set the visibility of the status text, status icon, cancel and pay
     * views in every case. A recycled holder therefore never keeps the buttons from an order it
     * showed earlier.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        itemHolder.itemOrderNumTv.setText(mOrderList.get(position).getOrderno());
        itemHolder.itemOrderStatusTv.setText(mOrderList.get(position).getStatusname());
        // Glide shows book_default while the logo is loading and when it fails to load, so a
        // missing logo URL still leaves a placeholder cover.
        Glide.with(mContext)
                .load(mOrderList.get(position).getLogofile())
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .crossFade()
                .placeholder(R.mipmap.book_default)
                .error(R.mipmap.book_default)
                .into(itemHolder.itemOrderCoverIv);
        // With a book code, the summary is the code, a full-width colon and the goods name. For
        // example, code "A1" and name "B" give "A1：B". Without a code, only the name is shown.
        // Either way the text goes through Util.ToDBC.
        if (TextUtils.isEmpty(mOrderList.get(position).getBookcode())) {
            itemHolder.itemOrderSummary.setText(Util.ToDBC(mOrderList.get(position).getGoodsname()));
        } else {
            itemHolder.itemOrderSummary
                    .setText(Util.ToDBC(mOrderList.get(position).getBookcode() + "：" + mOrderList.get(position).getGoodsname()));
        }

        // The amount is concatenated as it is after the yuan sign, so a value of 12.5 shows as
        // "￥12.5".
        itemHolder.itemOrderTotalMoneyTv.setText("￥" + mOrderList.get(position).getOrderamount() + "");
        // Status "0": gray status text, no cancel button, and the pay button relabelled with the
        // buy_again string.
        if ("0".equals(mOrderList.get(position).getOrderstatus())) {
            itemHolder.itemOrderStatusTv.setVisibility(View.VISIBLE);
            itemHolder.itemOrderStatusTv.setTextColor(mContext.getResources().getColor(R.color.home_light_gray_text));
            itemHolder.itemOrderCancleTv.setVisibility(View.GONE);
            itemHolder.itemOrderStatusIv.setVisibility(View.GONE);
            itemHolder.itemOrderPayTv.setVisibility(View.VISIBLE);
            itemHolder.itemOrderPayTv.setText(mContext.getResources().getString(R.string.buy_again));
        } else if ("1".equals(mOrderList.get(position).getOrderstatus())) {
            itemHolder.itemOrderCancleTv.setVisibility(View.GONE);
            itemHolder.itemOrderPayTv.setVisibility(View.GONE);
            itemHolder.itemOrderStatusTv.setVisibility(View.GONE);
            itemHolder.itemOrderStatusIv.setVisibility(View.VISIBLE);
        } else {
            itemHolder.itemOrderStatusTv.setVisibility(View.VISIBLE);
            itemHolder.itemOrderStatusTv.setTextColor(mContext.getResources().getColor(R.color.order_red));
            itemHolder.itemOrderStatusIv.setVisibility(View.GONE);
            itemHolder.itemOrderCancleTv.setVisibility(View.VISIBLE);
            itemHolder.itemOrderCancleTv.setText(mContext.getResources().getString(R.string.order_cancle));
            itemHolder.itemOrderPayTv.setVisibility(View.VISIBLE);
            itemHolder.itemOrderPayTv.setText(mContext.getResources().getString(R.string.order_pay));
        }
    }

    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before the data arrives.
        return mOrderList != null ? mOrderList.size() : 0;
    }

    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.item_order_tv)
        TextView itemOrderTv;
        @BindView(R.id.item_order_num_tv)
        TextView itemOrderNumTv;
        @BindView(R.id.item_order_status_tv)
        TextView itemOrderStatusTv;
        @BindView(R.id.item_order_rl)
        RelativeLayout itemOrderRl;
        @BindView(R.id.item_order_cover_iv)
        ImageView itemOrderCoverIv;
        @BindView(R.id.item_order_summary)
        TextView itemOrderSummary;
        @BindView(R.id.item_order_total_tv)
        TextView itemOrderTotalTv;
        @BindView(R.id.item_order_total_money_tv)
        TextView itemOrderTotalMoneyTv;
        @BindView(R.id.item_order_total_rl)
        RelativeLayout itemOrderTotalRl;
        @BindView(R.id.item_order_pay_tv)
        TextView itemOrderPayTv;
        @BindView(R.id.item_order_cancle_tv)
        TextView itemOrderCancleTv;
        @BindView(R.id.item_order_operate_rl)
        RelativeLayout itemOrderOperateRl;
        @BindView(R.id.item_order_status_iv)
        ImageView itemOrderStatusIv;
        @BindView(R.id.item_order_bookdetai_ll)
        LinearLayout itemOrderBookDtailLl;

        /**
         * The click listeners are attached after ButterKnife.bind, because the fields are null
         * until binding runs.
         */
        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // 点击事件
            itemOrderPayTv.setOnClickListener(this);
            itemOrderCancleTv.setOnClickListener(this);
            itemOrderBookDtailLl.setOnClickListener(this);
            itemOrderOperateRl.setOnClickListener(this);
            itemOrderTotalRl.setOnClickListener(this);
            itemOrderRl.setOnClickListener(this);
        }

        /**
         * Dispatches on the id of the clicked view and reports getAdapterPosition(), the row's
         * current position in the adapter, to the matching listener.
         */
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.item_order_pay_tv://购买
                    if (favoritesOnItemClickListener != null) {
                        favoritesOnItemClickListener.favoritesOnItemClickListener(getAdapterPosition());
                    }
                    break;
                case R.id.item_order_cancle_tv://取消订单
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClickListener(getAdapterPosition());
                    }
                    break;
                case R.id.item_order_bookdetai_ll://跳转图书详情
                    // Book detail clicks call the article method of the special listener, while
                    // the three layout areas below call its special method.
                    if (specialOnItemClickListener != null) {
                        specialOnItemClickListener.articleOnItemClickListener(getAdapterPosition());
                    }
                    break;
                // The operate, row and total layouts fall through to the same branch, so all three
                // open the same detail callback.
                case R.id.item_order_operate_rl:
                case R.id.item_order_rl:
                case R.id.item_order_total_rl://跳转详情
                    if (specialOnItemClickListener != null) {
                        specialOnItemClickListener.specialOnItemClickListener(getAdapterPosition());
                    }
                    break;
            }
        }
    }

    /**
     * A listener can be replaced or cleared with null at any time; onClick reads the field again
     * on each click.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setFavoritesOnItemClickListener(FavoritesOnItemClickListener favoritesOnItemClickListener) {
        this.favoritesOnItemClickListener = favoritesOnItemClickListener;
    }

    public void setSpecialOnItemClickListener(SpecialOnItemClickListener specialOnItemClickListener) {
        this.specialOnItemClickListener = specialOnItemClickListener;
    }

    static class ViewHolder {
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
