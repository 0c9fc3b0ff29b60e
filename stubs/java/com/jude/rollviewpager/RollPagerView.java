// Stand-in for the unavailable com.jude.rollviewpager library: a banner ViewPager that turns by itself and shows its current page in a hint view.
package com.jude.rollviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jude.rollviewpager.hintview.ColorPointHintView;

/**
 * Holds a ViewPager and, along its bottom, a hint view. While attached and not paused, the pager
 * turns to the next page every play delay (from the last back to the first); a touch holds the
 * timer until the finger lifts, and a tap reports the current page to the OnItemClickListener.
 */
public class RollPagerView extends FrameLayout {
    private final ViewPager mViewPager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final GestureDetector mGestureDetector;
    private ColorPointHintView mHintView;
    private OnItemClickListener mOnItemClickListener;
    private PagerAdapter mAdapter;
    private int mPlayDelay = 3000;
    private boolean mPaused;

    private final Runnable mTurn = new Runnable() {
        @Override
        public void run() {
            int count = mAdapter == null ? 0 : mAdapter.getCount();
            if (count > 1) {
                int next = (mViewPager.getCurrentItem() + 1) % count;
                mViewPager.setCurrentItem(next, next != 0);
            }
            schedule();
        }
    };

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            updateHint();
            schedule();
        }
    };

    public RollPagerView(Context context) {
        this(context, null);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        // XML attributes reach only FrameLayout here. The library's view reads its own play-delay
        // and hint attributes from them, but this stub sets the delay and the hint only through
        // its setters.
        super(context, attrs);
        mViewPager = new ViewPager(context);
        mViewPager.setId(generateViewId());
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mHintView != null) {
                    mHintView.setCurrent(position);
                }
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (mOnItemClickListener != null && mAdapter != null && mAdapter.getCount() > 0) {
                    mOnItemClickListener.onItemClick(mViewPager.getCurrentItem());
                }
                return false;
            }
        });
    }

    public void setAdapter(PagerAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        mViewPager.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
        updateHint();
        schedule();
    }

    /**
     * Takes only a ColorPointHintView, whereas the library's setHintView takes any of its hint
     * views.
     */
    public void setHintView(ColorPointHintView hintView) {
        if (mHintView != null) {
            removeView(mHintView);
        }
        mHintView = hintView;
        if (hintView != null) {
            int height = (int) (20 * getResources().getDisplayMetrics().density);
            addView(hintView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM));
            updateHint();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /** Milliseconds between two turns; 0 or less stops turning. */
    public void setPlayDelay(int delay) {
        mPlayDelay = delay;
        schedule();
    }

    public void pause() {
        mPaused = true;
        mHandler.removeCallbacks(mTurn);
    }

    public void resume() {
        mPaused = false;
        schedule();
    }

    private void updateHint() {
        if (mHintView != null) {
            mHintView.setCount(mAdapter == null ? 0 : mAdapter.getCount());
            mHintView.setCurrent(mViewPager.getCurrentItem());
        }
    }

    private void schedule() {
        mHandler.removeCallbacks(mTurn);
        if (!mPaused && mPlayDelay > 0 && ViewCompat.isAttachedToWindow(this) && mAdapter != null && mAdapter.getCount() > 1) {
            mHandler.postDelayed(mTurn, mPlayDelay);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mTurn);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        mGestureDetector.onTouchEvent(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mHandler.removeCallbacks(mTurn);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            schedule();
        }
        return super.dispatchTouchEvent(ev);
    }
}
