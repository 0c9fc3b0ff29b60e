/*
 * Lists feedback types, each row showing a name and a check mark that is visible only when that
 * type's checked flag is set. Row taps go from ItemHolder.onClick to the listener given through
 * setOnItemClickListener, which receives the tapped position; the mark moves only when the flags
 * in the shared list change and the adapter rebinds.
 */
package com.fenvoza.ebook.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.common.widget.interf.OnItemClickListener;
import com.fenvoza.ebook.app.model.entity.FeedBackTypeBean;

import java.util.List;

public class FeedBackTypeAdapter extends RecyclerView.Adapter {
    private List<FeedBackTypeBean.DatasBean> feedBackTypeList;
    private Context mContext;
    LayoutInflater inflater;
    /**
     * Read at each click, so it can be set or replaced after holders exist; while null, taps do
     * nothing.
     */
    OnItemClickListener onItemClickListener;

    public FeedBackTypeAdapter(List<FeedBackTypeBean.DatasBean> feedBackTypeList, Context mContext) {
        this.feedBackTypeList = feedBackTypeList;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = inflater.inflate(R.layout.item_feedback_type, parent, false);
        ItemHolder itemHolder = new ItemHolder(mView);
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        itemHolder.itemFeedbackNameTv.setText(feedBackTypeList.get(position).getName());
        // Both branches set visibility, so a recycled row never keeps the mark from a previous
        // entry.
        if (feedBackTypeList.get(position).isChecked()){
            itemHolder.itemFeedbackNameCheckedIv.setVisibility(View.VISIBLE);
        }else {
            itemHolder.itemFeedbackNameCheckedIv.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return feedBackTypeList != null ? feedBackTypeList.size() : 0;
    }

    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.item_feedback_name_tv)
        TextView itemFeedbackNameTv;
        @BindView(R.id.item_feedback_name_checked_iv)
        ImageView itemFeedbackNameCheckedIv;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row is the click target.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                // getAdapterPosition() gives the holder's current place in the adapter, or
                // NO_POSITION (-1) when the holder has been removed or layout is pending, so the
                // listener may receive -1.
                onItemClickListener.onItemClickListener(getAdapterPosition());
            }
        }
    }

    /**
     * 设置Item监听事件
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
