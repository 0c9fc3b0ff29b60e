/*
 * Callback that reports a tapped expert entry by its list position.
 */
package com.fenvoza.ebook.app.common.widget.interf;

public interface EbookDetailExpertOnItemClickListener {
    /**
     * 专家点击
     * @param position
     */
    void EbookDetailExpertOnItemClickListener(int position);
}
