package com.fenvoza.ebook.app.common.widget.interf;

/**
 * Two callbacks with one position each, separating topic taps from article taps.
 */
public interface SpecialOnItemClickListener {
    /**
     * 专题列表点击
     * @param postion
     */
    void specialOnItemClickListener(int postion);

    /**
     * 文章列表点击
     * @param postion
     */
    void articleOnItemClickListener(int postion);
}
