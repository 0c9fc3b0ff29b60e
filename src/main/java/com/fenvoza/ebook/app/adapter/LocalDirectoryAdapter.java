/*
 * Shows a book's directory tree as nested lists. Each row shows one node's name. A node with
 * children also gets an arrow icon and a child RecyclerView driven by a new LocalDirectoryAdapter
 * over those children. Title taps at any depth reach the top adapter's listener, because each
 * child adapter's listener forwards to its parent's. Child lists start collapsed, the arrow
 * toggles them, and rows are indented by node level.
 */
package com.fenvoza.ebook.app.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.model.entity.DownloadBookDirectoryDatasBean;

import java.util.List;

public class LocalDirectoryAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<DownloadBookDirectoryDatasBean> data;
    /**
     * May stay null; every call site checks it before use.
     */
    OnItemClickListener onItemClickListener;
    private LayoutInflater layoutInflater;

    public LocalDirectoryAdapter(Context context, List<DownloadBookDirectoryDatasBean> data) {
        this.context = context;
        this.data = data;
        layoutInflater = LayoutInflater.from(context);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_book, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ItemHolder itemHolder = (ItemHolder) holder;
        itemHolder.title.setText(data.get(position).getName());
        // A checked node's title is blue, otherwise light gray, set on every bind so recycled rows
        // don't keep old colours.
        if (data.get(position).isCheck()) {
            itemHolder.title.setTextColor(context.getResources().getColor(R.color.head_blue));
        } else {
            itemHolder.title.setTextColor(context.getResources().getColor(R.color.home_light_gray_text));
        }

        // For leaf nodes this handler is replaced below by one with the same effect; for nodes
        // with children it stays. Either way the tapped node itself is reported.
        itemHolder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.catalogClick(data.get(position));
                }
            }
        });

        int level = data.get(position).getLevel();


        // New layout params on each bind keep a recycled row from holding an earlier margin. Level
        // 1 or below gets no indent. Level 3 gets a left margin of 50 * (3 - 1) = 100 raw pixels.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        if (level >= 2) {
            lp.setMargins(50 * (level - 1), 0, 0, 0);
        }
        itemHolder.title.setLayoutParams(lp);

        List<DownloadBookDirectoryDatasBean> nextData = this.data.get(position).getDatas();
        // Null or empty children make the node a leaf, so its arrow and child list are hidden.
        if (nextData == null || nextData.size() == 0) {
            itemHolder.title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.catalogClick(data.get(position));
                    }
                }
            });

            itemHolder.rv.setVisibility(View.GONE);
            itemHolder.iv.setVisibility(View.GONE);
        } else {
            itemHolder.rv.setLayoutManager(new LinearLayoutManager(context));
            // The same adapter type is used for the children, so the tree can nest to any depth. A
            // new child adapter is built on each bind.
            LocalDirectoryAdapter adapter = new LocalDirectoryAdapter(this.context, nextData);
            itemHolder.rv.setAdapter(adapter);//递归调用,方便展示
            // The top listener is read when the tap happens, not here, so a listener set after
            // binding still receives clicks from nested nodes.
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void catalogClick(DownloadBookDirectoryDatasBean downloadBookDirectoryDatasBean) {
                    if (onItemClickListener != null) {
                        onItemClickListener.catalogClick(downloadBookDirectoryDatasBean);
                    }
                }
            });

            itemHolder.iv.setVisibility(View.VISIBLE);
            // Rebinding always collapses the child list and resets the arrow, so expanded state is
            // not kept across recycling.
            itemHolder.rv.setVisibility(View.GONE);
            itemHolder.iv.setImageResource(R.mipmap.catalogdown);
            itemHolder.iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A visible child list is hidden with the down icon; otherwise it is shown
                    // with the up icon.
                    int vis = itemHolder.rv.getVisibility();
                    if (vis == View.VISIBLE) {
                        itemHolder.iv.setImageResource(R.mipmap.catalogdown);
                        itemHolder.rv.setVisibility(View.GONE);
                    } else {
                        itemHolder.iv.setImageResource(R.mipmap.catalogup);
                        itemHolder.rv.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public int getItemCount() {
        // A null list is shown as zero rows.
        return data != null ? data.size() : 0;
    }

    /**
     * Views are found directly by id in the constructor rather than through ButterKnife.
     */
    class ItemHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView iv;
        RecyclerView rv;

        public ItemHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.item_book_title);
            rv = (RecyclerView) itemView.findViewById(R.id.item_book_rv);
            iv = (ImageView) itemView.findViewById(R.id.item_book_title_next);
        }
    }


    /**
     * Reports the tapped node object rather than a position, so nested adapters can report nodes
     * from any depth without mapping indices.
     */
    public interface OnItemClickListener {
        void catalogClick(DownloadBookDirectoryDatasBean downloadBookDirectoryDatasBean);
    }
}
