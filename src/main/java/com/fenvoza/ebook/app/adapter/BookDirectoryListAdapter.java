/*
 * Lists a non-expandable table of contents, with a title indented by level and a page number on
 * each row. The data source depends on the onlineRead string. Exactly "true" reads from the
 * DatasBean list, and any other value, including null, reads rows from the DataTable by column
 * name. getItemCount and onBindViewHolder test the same condition, so the row count and the
 * content come from the same source.
 */
package com.fenvoza.ebook.app.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.model.entity.BookDirectoryBean;
import com.fenvoza.framework.data.DataTable;

import java.util.List;

/**
 * 目录(不可展开)
 *
 */

public class BookDirectoryListAdapter extends RecyclerView.Adapter{
    private Context mContext;
    private List<BookDirectoryBean.DatasBean> mDataList;
    private DataTable dt;
    private LayoutInflater mInflater;
    private String onlineRead;// 判断书籍是否为在线阅读


    public BookDirectoryListAdapter(Context context, List<BookDirectoryBean.DatasBean> dataList, DataTable dataTable, String isOnLineRead) {

        mContext = context;
        mDataList = dataList;
        dt = dataTable;
        onlineRead = isOnLineRead;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.item_ebookdetail_catalog, viewGroup, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ItemHolder itemHolder=(ItemHolder)viewHolder;
        int level;
        if ("true".equals(onlineRead)) {
            // parseInt throws NumberFormatException if the level is null or is not an integer.
            level = Integer.parseInt(mDataList.get(i).getLevel());
            itemHolder.catalogTitleTvEbookdetail.setText(mDataList.get(i).getName()); // 目录
            // The left padding grows by 35 px per level, so level 2 gives 70; the top, right and
            // bottom padding stay fixed.
            itemHolder.catalogTitleTvEbookdetail.setPadding(level * 35, 35, 12, 35);
            itemHolder.catalogPagenumTvEbookdetail.setText(mDataList.get(i).getPagenum()); // 页数
        } else {
            // Row i of the DataTable supplies the name, level and pagenum columns, matching the
            // bean fields used in the online branch.
            level = Integer.parseInt(dt.get(i).getString("level"));
            itemHolder.catalogTitleTvEbookdetail.setText(dt.get(i).getString("name"));
            itemHolder.catalogTitleTvEbookdetail.setPadding(level * 35, 35, 12, 35);
            itemHolder.catalogPagenumTvEbookdetail.setText(dt.get(i).getString("pagenum"));
        }

    }

    @Override
    public int getItemCount() {

        if ("true".equals(onlineRead)) {
            return mDataList!=null?mDataList.size():0;
        } else {
            // When not reading online, the count is the DataTable's row count, and a null table
            // gives zero rows.
            return dt!=null?dt.getRowCount():0;
        }
    }

    class ItemHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.catalog_title_tv_ebookdetail)
        TextView catalogTitleTvEbookdetail;
        @BindView(R.id.catalog_pagenum_tv_ebookdetail)
        TextView catalogPagenumTvEbookdetail;
        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
