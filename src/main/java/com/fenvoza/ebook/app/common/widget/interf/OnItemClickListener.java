package com.fenvoza.ebook.app.common.widget.interf;

/**
 * RecyclerView 列表点击事件
 */
public interface OnItemClickListener {
    /**
     * 条目点击
     * @param postion
     */
    void onItemClickListener(int postion);
}
