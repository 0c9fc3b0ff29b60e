// Stand-in for the unavailable cn.finalteam.loadingviewfinal library: a FrameLayout holding one content view, with pull-to-refresh.
package cn.finalteam.loadingviewfinal;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Holds one content view (the first child of the layout). Pulling the content down from its top, or
 * autoRefresh(), starts a refresh: a header shows and the OnDefaultRefreshListener is told, until
 * onRefreshComplete().
 */
public class PtrFrameLayout extends FrameLayout {
    private int mTouchSlop;
    private int mHeaderHeight;
    private TextView mHeader;
    private View mContent;
    private OnDefaultRefreshListener mOnRefreshListener;
    private boolean mRefreshing;
    private boolean mDragging;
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
        mHeader = new TextView(context);
        mHeader.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mHeaderHeight, Gravity.TOP));
        mHeader.setGravity(Gravity.CENTER);
        mHeader.setBackgroundColor(0xFFF2F2F2);
        mHeader.setTextColor(Color.DKGRAY);
        mHeader.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            mContent = getChildAt(0);
        }
        addView(mHeader);
    }

    public void setOnRefreshListener(OnDefaultRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    /** Starts a refresh as if pulled; with no listener yet, only the header shows. */
    public void autoRefresh() {
        if (!mRefreshing) {
            startRefresh();
        }
    }

    public void onRefreshComplete() {
        mRefreshing = false;
        resetHeader();
        onRefreshFinished();
    }

    /** Called when a refresh has ended. */
    protected void onRefreshFinished() {
    }

    /** The second header line, or null for none. */
    protected String getHeaderHint() {
        return null;
    }

    private void startRefresh() {
        mRefreshing = true;
        showHeader("正在刷新...");
        if (mContent != null) {
            mContent.setTranslationY(mHeaderHeight);
        }
        if (mOnRefreshListener != null) {
            mOnRefreshListener.onRefreshBegin(this);
        }
    }

    private void showHeader(String text) {
        String hint = getHeaderHint();
        mHeader.setText(hint == null ? text : text + "\n" + hint);
        mHeader.setVisibility(VISIBLE);
        mHeader.bringToFront();
    }

    private void resetHeader() {
        mHeader.setVisibility(GONE);
        if (mContent != null) {
            mContent.setTranslationY(0);
        }
    }

    private boolean shouldStartPull(MotionEvent ev) {
        return !mRefreshing && isEnabled() && mContent != null
                && ev.getY() - mDownY > mTouchSlop && !canScrollUp(mContent);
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

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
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
                    showHeader(offset >= mHeaderHeight ? "释放立即刷新" : "下拉刷新");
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
