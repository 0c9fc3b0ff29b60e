/*
 * Shows the available payment methods as a single-choice list; each row shows a bean's name, an
 * icon picked from its code, and a checkbox that mirrors its check flag. A tap on a row goes
 * through ItemHolder.onClick to the registered OnItemClickListener with the row's adapter
 * position. changeState rewrites the check flags in the shared list and then redraws every row.
 */
package com.fenvoza.ebook.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.common.widget.interf.OnItemClickListener;
import com.fenvoza.ebook.app.model.entity.PaymentListBean;

import java.util.List;

/**
 * 描    述：支付方式
 */
public class PaymentAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, so check flags set by changeState are visible to the code that passed the
     * list in.
     */
    private List<PaymentListBean.DatasBean> mPaymentList;
    /**
     * Index of the row that changeState last checked; that row is unchecked on the next call.
     */
    private int lastPosition;
    Context mContext;
    OnItemClickListener onItemClickListener;
    LayoutInflater inflater;

    public PaymentAdapter(List<PaymentListBean.DatasBean> mPaymentList, Context mContext) {
        this.mPaymentList = mPaymentList;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View mView = inflater.inflate(R.layout.item_payment,viewGroup,false);
        return new ItemHolder(mView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ItemHolder itemHolder = (ItemHolder) viewHolder;
        itemHolder.itemPaymentTv.setText(mPaymentList.get(i).getName());
        // Only the codes Alipay and WeChatPay change the icon; any other code leaves the image
        // view as it was.
        if("Alipay".equals(mPaymentList.get(i).getCode())){
            itemHolder.itemPaymentIv.setImageResource(R.mipmap.alipay);
        }else if("WeChatPay".equals(mPaymentList.get(i).getCode())){
            itemHolder.itemPaymentIv.setImageResource(R.mipmap.wechat);
        }
        //只做状态显示，点击事件设置在item上
        itemHolder.acPaymentWechatCb.setClickable(false);
        // The box only reflects the bean's flag; ticking happens through changeState.
        itemHolder.acPaymentWechatCb.setChecked(mPaymentList.get(i).isCheck());
    }

    @Override
    public int getItemCount() {
        return mPaymentList!=null? mPaymentList.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    //改变选中状态，只保留一个选中项
    public void changeState(int position) {
        // The previous row is unchecked before the new one is checked. For example, changeState(1)
        // followed by changeState(3) leaves item 1 false and item 3 true.
        if(lastPosition != -1) {
            //将之前点击的checkBox置为未选中
            mPaymentList.get(lastPosition).setCheck(false);
        }
        lastPosition = position;
        //更新当前点击的checkBox状态
        mPaymentList.get(position).setCheck(true);
        // A full refresh redraws both rows that changed, the old one and the new one.
        notifyDataSetChanged();
    }
    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.item_payment_iv)
        ImageView itemPaymentIv;
        @BindView(R.id.item_payment_tv)
        TextView itemPaymentTv;
        @BindView(R.id.ac_payment_wechat_cb)
        CheckBox acPaymentWechatCb;
        @BindView(R.id.item_payment_rl)
        RelativeLayout itemPaymentRl;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if(onItemClickListener!=null){
                onItemClickListener.onItemClickListener(getAdapterPosition());
            }
        }
    }
}
