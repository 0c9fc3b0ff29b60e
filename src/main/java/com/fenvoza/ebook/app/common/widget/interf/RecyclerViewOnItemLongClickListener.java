/*
 * Long-press callback for a list row, given its position and answering with a boolean.
 */
package com.fenvoza.ebook.app.common.widget.interf;

public interface RecyclerViewOnItemLongClickListener {
    /**
     * 条目长按事件
     * @param position
     * @return
     */
    boolean onItemLongClickListener(int position);
}
