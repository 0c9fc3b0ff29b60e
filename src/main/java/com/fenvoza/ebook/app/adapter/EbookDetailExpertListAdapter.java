/*
 * Lists a book's expert-interpretation titles in a RecyclerView, each title prefixed with a dot.
 * Each row is inflated from one layout and filled from the ExpertinterplistBean at its position. A
 * tap anywhere on a row sends its adapter position to the listener registered through
 * setExpertOnItemClickListener, if one is set.
 */
package com.fenvoza.ebook.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.common.widget.interf.EbookDetailExpertOnItemClickListener;
import com.fenvoza.ebook.app.model.entity.EbookDetailBean;

import java.util.List;

public class EbookDetailExpertListAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<EbookDetailBean.ExpertinterplistBean> mDataList;
    private LayoutInflater mInflater;

    EbookDetailExpertOnItemClickListener onItemClickListener;

    public EbookDetailExpertListAdapter(Context context, List<EbookDetailBean.ExpertinterplistBean> mDataList) {
        this.mContext = context;
        this.mDataList = mDataList;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_ebookdetail_expert, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        // Logs each title at error level on every bind, including rebinding of recycled rows.
        Log.e("专家解读","----"+mDataList.get(position).getTitle());
        // The row text is a dot followed by the title, so a title T shows as "·T".
        itemHolder.expertTvEbookdetail.setText(Html.fromHtml("<font color='#05b4e9'>·</font>")+mDataList.get(position).getTitle());

    }

    @Override
    public int getItemCount() {
        return mDataList != null ? mDataList.size() : 0;
    }


    /**
     * Replaces any earlier listener. The holder reads the field at click time, so it can be set
     * after rows exist.
     */
    public void setExpertOnItemClickListener(EbookDetailExpertOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * 专家解读标题
         */
        TextView expertTvEbookdetail;


        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row is the click target here, unlike the order list, where only the buy
            // button is.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (null != onItemClickListener) {
                // The position can be RecyclerView.NO_POSITION (-1) while the data is changing; it
                // is passed on unchecked.
                onItemClickListener.EbookDetailExpertOnItemClickListener(getAdapterPosition());
            }
        }
    }
}
