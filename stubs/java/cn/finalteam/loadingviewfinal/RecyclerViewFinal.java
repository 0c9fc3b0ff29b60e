// Stand-in for the unavailable cn.finalteam.loadingviewfinal library: a RecyclerView with load-more and item clicks.
package cn.finalteam.loadingviewfinal;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * Wraps the adapter it is given in a HeaderAndFooterRecyclerViewAdapter. While more remain
 * (setHasLoadMore(true)) a footer row is shown; scrolling to the end or tapping the footer asks the
 * OnLoadMoreListener for more, and the footer says so until onLoadMoreComplete() or the next
 * setHasLoadMore().
 */
public class RecyclerViewFinal extends RecyclerView {
    private HeaderAndFooterRecyclerViewAdapter mWrapper;
    private HeaderAndFooterRecyclerViewAdapter.OnItemClickListener mOnItemClickListener;
    private OnLoadMoreListener mOnLoadMoreListener;
    private boolean mHasLoadMore;
    private boolean mLoadingMore;

    public RecyclerViewFinal(Context context) {
        super(context);
    }

    public RecyclerViewFinal(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewFinal(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        mWrapper = null;
        if (adapter != null) {
            mWrapper = new HeaderAndFooterRecyclerViewAdapter(adapter);
            mWrapper.setOnItemClickListener(mOnItemClickListener);
            mWrapper.setOnFooterClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startLoadMore();
                }
            });
            updateFooter();
        }
        super.setAdapter(mWrapper);
    }

    public void setOnItemClickListener(HeaderAndFooterRecyclerViewAdapter.OnItemClickListener listener) {
        mOnItemClickListener = listener;
        if (mWrapper != null) {
            mWrapper.setOnItemClickListener(listener);
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    /** Says whether more remain; also ends a load-more in progress. */
    public void setHasLoadMore(boolean hasLoadMore) {
        mHasLoadMore = hasLoadMore;
        mLoadingMore = false;
        updateFooter();
    }

    public void onLoadMoreComplete() {
        mLoadingMore = false;
        updateFooter();
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dy > 0 && !canScrollVertically(1)) {
            startLoadMore();
        }
    }

    private void startLoadMore() {
        if (!mHasLoadMore || mLoadingMore || mOnLoadMoreListener == null) {
            return;
        }
        mLoadingMore = true;
        updateFooter();
        mOnLoadMoreListener.loadMore();
    }

    private void updateFooter() {
        if (mWrapper != null) {
            mWrapper.setFooterText(mLoadingMore ? "正在加载..." : mHasLoadMore ? "点击加载更多" : null);
        }
    }
}
