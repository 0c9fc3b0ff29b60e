// Stand-in for the unavailable com.chanven.lib.cptr pull-to-refresh library: the load-more callback of PtrFrameLayout.
package com.chanven.lib.cptr.loadmore;

/**
 * Asked by a PtrFrameLayout for the next page when its list is scrolled to the end.
 */
public interface OnLoadMoreListener {
    void loadMore();
}
