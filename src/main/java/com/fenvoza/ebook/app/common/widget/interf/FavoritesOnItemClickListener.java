/*
 * Callback that reports which favorites folder entry was tapped, by list position.
 */
package com.fenvoza.ebook.app.common.widget.interf;

public interface FavoritesOnItemClickListener {
    /**
     * 收藏文件条目点击
     * @param position
     */
    void favoritesOnItemClickListener(int position);
}
