/*
 * Lists a user's trial cards from ServiceInfoAliasBean.DatasBean entries. Each row's lines are
 * built by joining a fixed label with bean values.
 */
package com.fenvoza.ebook.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.model.entity.ServiceInfoAliasBean;

import java.util.List;

/*****************************************************
 *
 * 国标电子库申请试用页面试用中，已过期
 *
 ******************************************************/

public class TrialCardApplyAdapter extends RecyclerView.Adapter {

    /**
     * Trial cards to display; a null list yields zero rows.
     */
    List<ServiceInfoAliasBean.DatasBean> mList;
    Context mContext;
    LayoutInflater inflater;

    public TrialCardApplyAdapter(List<ServiceInfoAliasBean.DatasBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_trial_card, viewGroup, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ItemHolder item = (ItemHolder)viewHolder;
        item.itemTrialCardNo.setText("试用卡号："+mList.get(i).getCardno());
        item.itemTrialCardProduction.setText("试用产品："+mList.get(i).getProductname());
        // Joins the activation and end dates with "至", for example A and B give "有效时间：A至B"; a null
        // value is concatenated as the text "null".
        item.itemTrialCardEndtime.setText("有效时间："+mList.get(i).getActivatedate()+"至"+mList.get(i).getEnddate());
        // The duration value is followed by "个月", so 3 becomes "3个月".
        item.itemTrialCardDateTv.setText(mList.get(i).getTryduration()+"个月");
        item.itemTrialCardActivatingTime.setText("激活时间："+mList.get(i).getActivatedate());
    }

    @Override
    public int getItemCount() {
        // Null-safe count; null gives 0.
        return (null != mList ? mList.size() : 0);
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_trial_card_title_tv)
        TextView itemTrialCardTitleTv;
        @BindView(R.id.item_trial_card_date_tv)
        TextView itemTrialCardDateTv;
        @BindView(R.id.item_trial_card_no)
        TextView itemTrialCardNo;
        @BindView(R.id.item_trial_card_production)
        TextView itemTrialCardProduction;
        @BindView(R.id.item_trial_card_classify)
        TextView itemTrialCardClassify;
        @BindView(R.id.item_trial_card_endtime)
        TextView itemTrialCardEndtime;
        @BindView(R.id.item_activating_date_tv)
        TextView itemTrialCardActivatingTime;
        /**
         * ButterKnife.bind fills the annotated fields through
         * TrialCardApplyAdapter$ItemHolder_ViewBinding.
         */
        ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
