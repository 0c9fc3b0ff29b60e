/*
 * Shows a reader's notes in a RecyclerView, one row per EbookReadingNoteListBean.DatasBean.
 * onCreateViewHolder inflates item_ac_ebookreading_note_list into an ItemHolder bound by
 * ButterKnife. onBindViewHolder fills the page line, a shortened add time and the note content.
 * Rows do not respond to clicks.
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
import com.fenvoza.ebook.app.model.entity.EbookReadingNoteListBean;

import java.util.List;

public class EbookReadingNoteListAdapter extends RecyclerView.Adapter {

    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Used by reference as passed in. getItemCount counts null as empty.
     */
    private List<EbookReadingNoteListBean.DatasBean> mDataList;


    public EbookReadingNoteListAdapter(Context context, List<EbookReadingNoteListBean.DatasBean> dataList) {
        this.mContext = context;
        this.mDataList=dataList;
        this.mInflater = LayoutInflater.from(context);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView attaches the row itself.
        View view = mInflater.inflate(R.layout.item_ac_ebookreading_note_list, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        // Puts the page number inside the page label, after two leading spaces.
        itemHolder.notelistPageTv.setText("  第" + mDataList.get(position).getPageno()+"页");
        itemHolder.notelistTimeTv.setText(subStr(mDataList.get(position).getAddtime()));
        // This row shows the note's content field, not a title.
        itemHolder.notelistContentTv.setText(mDataList.get(position).getContent());
    }


    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return mDataList != null ? mDataList.size() : 0;
    }

    /**
     * Keeps the first 16 characters of the add time. For example, 19 characters become 16. An
     * empty string comes back unchanged.
     */
    public String subStr(String str) {
        return "".equals(str) ? "" : str.substring(0, 16);
    }


    /**
     * Each of the three TextViews is filled by ButterKnife when the holder is built.
     */
    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.notelist_page_tv)
        TextView notelistPageTv;
        @BindView(R.id.notelist_time_tv)
        TextView notelistTimeTv;
        @BindView(R.id.notelist_content_tv)
        TextView notelistContentTv;


        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
