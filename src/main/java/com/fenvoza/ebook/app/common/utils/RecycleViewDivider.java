/*
 * An item decoration that reserves a gap after each child in getItemOffsets and paints that gap in
 * onDraw. It paints only for the children currently laid out.
 */
package com.fenvoza.ebook.app.common.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a thin grey line after each item of a list: under it for LinearLayoutManager.HORIZONTAL
 * (horizontal lines, as between the rows of a vertical list), at its right for VERTICAL.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    private final int mOrientation;
    private final int mDividerHeight;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RecycleViewDivider(Context context, int orientation) {
        mOrientation = orientation;
        // One density-independent pixel, rounded to whole pixels and never below 1: density 2.75
        // gives 3, and density 0.4 rounds to 0 and becomes 1.
        mDividerHeight = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
        mPaint.setColor(0xFFE5E5E5);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            // Adds space below each child for HORIZONTAL and to its right otherwise; onDraw paints
            // into this same space.
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.HORIZONTAL) {
                // Starts just past the child's bottom margin and follows its vertical translation,
                // so the line moves with items during animations. It spans the parent's width
                // inside the padding.
                int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mDividerHeight, mPaint);
            } else {
                // Does the same at the right edge, spanning the parent's height inside the
                // padding.
                int left = child.getRight() + lp.rightMargin + Math.round(child.getTranslationX());
                c.drawRect(left, parent.getPaddingTop(), left + mDividerHeight, parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }
}
