/*
 * Shows one text row per drop-down entry, each displaying the entry's code name, and reports taps
 * on a row by adapter position. Rows are inflated from item_userinfo and their text view is bound
 * through ButterKnife in the holder. The holder reads onItemClickListener on every tap, so the
 * listener can be set or replaced at any time, even after rows exist.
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
import com.fenvoza.ebook.app.common.widget.interf.OnItemClickListener;
import com.fenvoza.ebook.app.model.entity.UserInfoDropDownBean;

import java.util.List;

public class UserInfoEditorAdapter extends RecyclerView.Adapter {
    private List<UserInfoDropDownBean.DatasBean> mList;
    Context mContext;
    LayoutInflater inflater;
    OnItemClickListener onItemClickListener;

    public UserInfoEditorAdapter(List<UserInfoDropDownBean.DatasBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View mView = inflater.inflate(R.layout.item_userinfo, viewGroup, false);
        ItemHolder itemHolder = new ItemHolder(mView);
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ItemHolder itemHolder = (ItemHolder) viewHolder;
        // The list is indexed directly by position, so it must not shrink unless RecyclerView is
        // notified.
        itemHolder.itemUserinfoNameTv.setText(mList.get(i).getCodename());

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of a NullPointerException.
        return mList != null ? mList.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.item_userinfo_name_tv)
        TextView itemUserinfoNameTv;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                // getAdapterPosition() returns RecyclerView.NO_POSITION (-1) while a row is being
                // removed or a layout is pending, and the listener receives that value unchanged.
                onItemClickListener.onItemClickListener(getAdapterPosition());
            }

        }
    }

}
