/*
 * Supplies RecyclerView rows for a list of MyNoteAllListBean.DatasBean entries using the
 * item_ac_mycomment_list layout. onCreateViewHolder inflates a row and wraps it in an ItemHolder,
 * whose fields ButterKnife fills. getItemCount reads the list size. subStr trims text to 16
 * characters.
 */
package com.fenvoza.ebook.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.model.entity.MyNoteAllListBean;

import java.util.List;

public class MyCommentListAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private LayoutInflater mInflater;
    //存放数据源
    private List<MyNoteAllListBean.DatasBean> mDataList;

    /**
     * The caller's list object itself is stored, not a copy, and the inflater is built once from
     * the context.
     */
    public MyCommentListAdapter(Context mContext, List<MyNoteAllListBean.DatasBean> datas) {
        this.mContext = mContext;
        this.mDataList = datas;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false takes its layout params without attaching the row, because
        // RecyclerView attaches it itself.
        View view = mInflater.inflate(R.layout.item_ac_mycomment_list, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;


    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return mDataList != null ? mDataList.size() : 0;
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        TextView itemMycommentTitleTv;
        TextView itemMycommentTimeTv;
        TextView itemMycommentContentTv;
        TextView itemMycommentCodetitleTv;
        ImageView itemMycommentResTypeIv;

        public ItemHolder(View itemView) {
            super(itemView);
            // Fills the five view fields through MyCommentListAdapter$ItemHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Returns at most the first 16 characters. For example, a 20-character string gives its first
     * 16, a 5-character string comes back whole, and "" gives "".
     */
    public String subStr(String content){
        String subContent = "";
        if("".equals(content)){
            subContent = "";
        }else{
            subContent = content.substring(0,Math.min(16, content.length()));
        }

       return subContent;

    }


}
