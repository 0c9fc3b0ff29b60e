// Stand-in for the unavailable com.chanven.lib.cptr pull-to-refresh library: a FrameLayout holding one content view, with pull-to-refresh and load-more.
package com.chanven.lib.cptr;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;

/**
 * Holds one content view (the first child of the layout). Pulling the content down from its top, or
 * autoRefresh(), starts a refresh: a header shows and the PtrDefaultHandler is told, until
 * refreshComplete(). When load-more is enabled and more remain, scrolling the RecyclerView inside
 * the content to its end asks the OnLoadMoreListener for more, with a footer showing until
 * loadMoreComplete(hasMore).
 */
public class PtrFrameLayout extends FrameLayout {
    private int mTouchSlop;
    private int mHeaderHeight;
    private TextView mHeader;
    private TextView mFooter;
    private View mContent;
    private RecyclerView mRecyclerView;
    private PtrDefaultHandler mPtrHandler;
    private OnLoadMoreListener mOnLoadMoreListener;
    private boolean mRefreshing;
    private boolean mLoadMoreEnable;
    private boolean mHasMore = true;
    private boolean mLoadingMore;
    private boolean mAutoLoadMore = true;
    private boolean mDisableWhenHorizontalMove;
    private boolean mDragging;
    private float mDownX;
    private float mDownY;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderHeight = (int) (48 * getResources().getDisplayMetrics().density);
        mHeader = makeIndicator(Gravity.TOP);
        mFooter = makeIndicator(Gravity.BOTTOM);
        mFooter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mAutoLoadMore && !mLoadingMore) {
                    startLoadMore();
                }
            }
        });
    }

    private TextView makeIndicator(int gravity) {
        TextView view = new TextView(getContext());
        view.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mHeaderHeight, gravity));
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(0xFFF2F2F2);
        view.setTextColor(Color.DKGRAY);
        view.setVisibility(GONE);
        return view;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            mContent = getChildAt(0);
            mRecyclerView = findRecyclerView(mContent);
        }
        addView(mHeader);
        addView(mFooter);
        if (mRecyclerView != null) {
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        onScrolledToEnd();
                    }
                }
            });
        }
    }

    private static RecyclerView findRecyclerView(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecyclerView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void setPtrHandler(PtrDefaultHandler handler) {
        mPtrHandler = handler;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    /** With auto load-more off, the end of the list shows a footer that loads more when tapped. */
    public void setAutoLoadMoreEnable(boolean autoLoadMore) {
        mAutoLoadMore = autoLoadMore;
    }

    /** When set, a pull only starts if the finger moves more down than sideways. */
    public void disableWhenHorizontalMove(boolean disable) {
        mDisableWhenHorizontalMove = disable;
    }

    /** Starts a refresh as if pulled; the refresh begins at once whatever atOnce says. */
    public void autoRefresh(boolean atOnce) {
        if (!mRefreshing) {
            startRefresh();
        }
    }

    public void refreshComplete() {
        mRefreshing = false;
        resetHeader();
    }

    /** Turns load-more on or off; turning it on assumes more remain. */
    public void setLoadMoreEnable(boolean enable) {
        mLoadMoreEnable = enable;
        mHasMore = true;
        mLoadingMore = false;
        mFooter.setVisibility(GONE);
    }

    /** Ends a load-more; with hasMore false no more is asked for until load-more is enabled again. */
    public void loadMoreComplete(boolean hasMore) {
        mLoadingMore = false;
        mHasMore = hasMore;
        mFooter.setVisibility(GONE);
    }

    private void startRefresh() {
        mRefreshing = true;
        mLoadingMore = false;
        mFooter.setVisibility(GONE);
        showIndicator(mHeader, "正在刷新...");
        if (mContent != null) {
            mContent.setTranslationY(mHeaderHeight);
        }
        if (mPtrHandler != null) {
            mPtrHandler.onRefreshBegin(this);
        }
    }

    private void resetHeader() {
        mHeader.setVisibility(GONE);
        if (mContent != null) {
            mContent.setTranslationY(0);
        }
    }

    private void onScrolledToEnd() {
        if (!mLoadMoreEnable || !mHasMore || mLoadingMore || mRefreshing || mOnLoadMoreListener == null) {
            return;
        }
        if (mAutoLoadMore) {
            startLoadMore();
        } else {
            showIndicator(mFooter, "点击加载更多");
        }
    }

    private void startLoadMore() {
        mLoadingMore = true;
        showIndicator(mFooter, "正在加载...");
        mOnLoadMoreListener.loadMore();
    }

    private void showIndicator(TextView indicator, String text) {
        indicator.setText(text);
        indicator.setVisibility(VISIBLE);
        indicator.bringToFront();
    }

    /** True when the view, or a view inside it, is scrolled down from its top. */
    private static boolean canScrollUp(View view) {
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i).getVisibility() == VISIBLE && canScrollUp(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean shouldStartPull(MotionEvent ev) {
        float dx = ev.getX() - mDownX;
        float dy = ev.getY() - mDownY;
        // Unlike the library, whose PtrDefaultHandler has an overridable checkCanDoRefresh that
        // decides whether a pull may start, this stub's handler has no such method and decides
        // here only from whether the content can scroll up.
        if (mRefreshing || !isEnabled() || mContent == null || dy < mTouchSlop || canScrollUp(mContent)) {
            return false;
        }
        return !mDisableWhenHorizontalMove || dy > Math.abs(dx);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !mDragging) {
            mDragging = shouldStartPull(ev);
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    mDragging = shouldStartPull(ev);
                }
                if (mDragging) {
                    float offset = Math.max(0, (ev.getY() - mDownY) / 2);
                    mContent.setTranslationY(offset);
                    showIndicator(mHeader, offset >= mHeaderHeight ? "释放立即刷新" : "下拉刷新");
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && mContent.getTranslationY() >= mHeaderHeight) {
                        startRefresh();
                    } else {
                        resetHeader();
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }
}
