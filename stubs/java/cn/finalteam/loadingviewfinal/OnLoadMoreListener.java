// Stand-in for the unavailable cn.finalteam.loadingviewfinal library: the load-more callback of RecyclerViewFinal.
package cn.finalteam.loadingviewfinal;

/**
 * Asked by a RecyclerViewFinal for the next page when it reaches its end or its footer is tapped.
 */
public interface OnLoadMoreListener {
    void loadMore();
}
