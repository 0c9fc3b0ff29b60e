package com.fenvoza.ebook.app.common.widget.interf;

import android.view.View;

/**
 * Callback for a long press on a list row; receives the pressed view and its adapter position.
 */
public interface CommentRecyclerViewLongClick {
    /**
     * 长按监听
     * @param view
     * @param position
     */
    void onItemLongClick(View view, int position);
}
