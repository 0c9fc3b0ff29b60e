/*
 * Cycles a ViewSwitcher through a list of items. makeView builds two identical rows of title and
 * date, and showItem fills one row from the item at mIndex. The mScrollUp runnable advances
 * mIndex, fills the hidden row and switches to it with a slide-up animation, then reschedules
 * itself through schedule(). schedule posts only after start(), only while the timer is positive
 * and only while the view is attached. Attaching reschedules, detaching drops the pending post,
 * and setData and start both go back to the first item.
 */
package com.fenvoza.ebook.app.common.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;

/**
 * Shows one item of a list at a time, its title with its publish date on the right, and once
 * started moves up to the next item every timer period, after the last back to the first. A tap
 * reports the position of the item shown. Subclasses say how an item gives its texts.
 */
public abstract class BaseAutoScrollUpTextView<T> extends ViewSwitcher implements AutoScrollData<T>, ViewSwitcher.ViewFactory {
    /**
     * Bound to the main looper, so the runnable changes views on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Starts empty, so start() and taps show or report nothing until setData gives items.
     */
    private ArrayList<T> mDataList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private int mIndex;
    private int mTimer = 3000;
    private float mTextSize = 14;
    /**
     * False until start(), and schedule posts nothing before then, so cycling never begins on its
     * own.
     */
    private boolean mStarted;

    /**
     * With one item or none it changes nothing but still reschedules, so items added to the kept
     * list later start cycling on a later tick.
     */
    private final Runnable mScrollUp = new Runnable() {
        @Override
        public void run() {
            if (mDataList.size() > 1) {
                // Wraps after the last item: with 3 items, index 2 becomes (2 + 1) % 3 = 0.
                mIndex = (mIndex + 1) % mDataList.size();
                // The hidden row is filled before showNext, so it already shows the new item as it
                // slides in.
                showItem(getNextView());
                showNext();
            }
            schedule();
        }
    };

    public BaseAutoScrollUpTextView(Context context) {
        this(context, null);
    }

    public BaseAutoScrollUpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(this);
        // The incoming row slides up from one row height below while the outgoing row slides up
        // out of view. Each takes 500 ms.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty list gives no callback, since setData and start reset mIndex to 0.
                if (mOnItemClickListener != null && mIndex < mDataList.size()) {
                    mOnItemClickListener.onItemClick(mIndex);
                }
            }
        });
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    @Override
    public View makeView() {
        LinearLayout item = new LinearLayout(getContext());
        item.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = new TextView(getContext());
        title.setSingleLine();
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setTextColor(Color.DKGRAY);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
        // Zero width with weight 1 lets the title take whatever the date leaves and be ellipsized
        // at its end.
        item.addView(title, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView date = new TextView(getContext());
        date.setSingleLine();
        date.setTextColor(Color.GRAY);
        date.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
        item.addView(date, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return item;
    }

    private void showItem(View view) {
        LinearLayout item = (LinearLayout) view;
        // Child 0 is the title and child 1 the date, in the order makeView adds them.
        T data = mDataList.get(mIndex);
        ((TextView) item.getChildAt(0)).setText(getTextTitle(data));
        ((TextView) item.getChildAt(1)).setText(getTextPublishDate(data));
    }

    /** The size, in sp, of the item texts. */
    public void setTextSize(float size) {
        mTextSize = size;
        // Resizes rows that already exist, because makeView reads mTextSize only when it creates a
        // row.
        for (int i = 0; i < getChildCount(); i++) {
            LinearLayout item = (LinearLayout) getChildAt(i);
            for (int j = 0; j < item.getChildCount(); j++) {
                ((TextView) item.getChildAt(j)).setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
            }
        }
    }

    /** The items to show; the list is kept, so items added to it later are shown too. */
    public void setData(ArrayList<T> dataList) {
        mDataList = dataList;
        mIndex = 0;
        if (!dataList.isEmpty()) {
            // Only the visible row is filled here; the hidden row is filled just before each
            // switch.
            showItem(getCurrentView());
        }
    }

    /** Milliseconds between two items. */
    public void setTimer(int timer) {
        mTimer = timer;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /** Shows the first item and starts moving up from it. */
    public void start() {
        mStarted = true;
        mIndex = 0;
        if (!mDataList.isEmpty()) {
            showItem(getCurrentView());
        }
        schedule();
    }

    private void schedule() {
        // Removing first keeps at most one post pending, so repeated start or attach calls don't
        // shorten the interval.
        mHandler.removeCallbacks(mScrollUp);
        // A timer of zero or less stops the cycle on the item now shown.
        if (mStarted && mTimer > 0 && ViewCompat.isAttachedToWindow(this)) {
            mHandler.postDelayed(mScrollUp, mTimer);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes cycling after reattachment, since detaching removed the pending post.
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mScrollUp);
        super.onDetachedFromWindow();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
