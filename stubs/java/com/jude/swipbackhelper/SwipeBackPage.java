// Stand-in for the unavailable com.jude.swipbackhelper library: the swipe-back settings of one activity.
package com.jude.swipbackhelper;

/**
 * The swipe-back settings of one activity, set through chained setters. The app only configures
 * them (and turns swiping off), so they are kept and no gesture is installed.
 */
public class SwipeBackPage {
    boolean swipeBackEnable = true;
    float swipeSensitivity = 0.5f;
    boolean swipeRelateEnable;
    int swipeRelateOffset;
    boolean disallowInterceptTouchEvent;

    public SwipeBackPage setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
        return this;
    }

    public SwipeBackPage setSwipeSensitivity(float sensitivity) {
        swipeSensitivity = sensitivity;
        return this;
    }

    public SwipeBackPage setSwipeRelateEnable(boolean enable) {
        swipeRelateEnable = enable;
        return this;
    }

    public SwipeBackPage setSwipeRelateOffset(int offset) {
        swipeRelateOffset = offset;
        return this;
    }

    public SwipeBackPage setDisallowInterceptTouchEvent(boolean disallow) {
        disallowInterceptTouchEvent = disallow;
        return this;
    }
}
