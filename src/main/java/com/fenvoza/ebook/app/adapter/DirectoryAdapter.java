/*
 * Fills a RecyclerView with a book's table of contents, one item_directory row per entry showing
 * its name and page number. The list is held as given and read on each bind. A null list shows no
 * rows.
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
import com.fenvoza.ebook.app.model.entity.SingleBookDetailBean;

import java.util.List;

public class DirectoryAdapter extends RecyclerView.Adapter {
    LayoutInflater inflater;
    private List<SingleBookDetailBean.BookdirectoryBean> bookdirectoryList;
    Context mContext;

    public DirectoryAdapter(List<SingleBookDetailBean.BookdirectoryBean> bookdirectoryList, Context context) {
        this.bookdirectoryList = bookdirectoryList;
        this.mContext = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_directory, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns ItemHolder.
        ItemHolder itemHolder = (ItemHolder) holder;
        itemHolder.itemDirectoryNameTv.setText(bookdirectoryList.get(position).getName());
        // Both texts are overwritten on every bind, so a recycled row keeps nothing from its last
        // entry.
        itemHolder.itemDirectoryNumTv.setText(bookdirectoryList.get(position).getPagenum());
    }

    @Override
    public int getItemCount() {
        return bookdirectoryList != null ? bookdirectoryList.size() : 0;
    }

    /**
     * Row views are looked up once per holder by ButterKnife.bind, not on every bind.
     */
    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_directory_name_tv)
        TextView itemDirectoryNameTv;
        @BindView(R.id.item_directory_num_tv)
        TextView itemDirectoryNumTv;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
