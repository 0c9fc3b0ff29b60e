// Stand-in for the unavailable com.jude.rollviewpager library: the row of dots that shows a RollPagerView's current page.
package com.jude.rollviewpager.hintview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * One dot per page, centred; the current page's dot is in the focus colour, the others in the
 * normal colour.
 */
public class ColorPointHintView extends View {
    private final int mFocusColor;
    private final int mNormalColor;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private int mCount;
    private int mCurrent;

    public ColorPointHintView(Context context, int focusColor, int normalColor) {
        super(context);
        mFocusColor = focusColor;
        mNormalColor = normalColor;
        mRadius = 3.5f * getResources().getDisplayMetrics().density;
    }

    /** Sets the number of dots; called by RollPagerView when its pages change. */
    public void setCount(int count) {
        mCount = count;
        mCurrent = count == 0 ? 0 : Math.min(mCurrent, count - 1);
        invalidate();
    }

    /** Marks the dot of this page; called by RollPagerView when its page turns. */
    public void setCurrent(int current) {
        mCurrent = current;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mCount <= 1) {
            return;
        }
        float gap = mRadius * 3;
        float x = (getWidth() - gap * (mCount - 1)) / 2f;
        float y = getHeight() / 2f;
        for (int i = 0; i < mCount; i++) {
            mPaint.setColor(i == mCurrent ? mFocusColor : mNormalColor);
            canvas.drawCircle(x + gap * i, y, mRadius, mPaint);
        }
    }
}
