/*
 * Feeds every intercepted touch to a GestureDetector. On a long press it finds the child under the
 * press point and passes that child and its adapter position to the listener.
 */
package com.fenvoza.ebook.app.common.widget.interf;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * A RecyclerView touch listener that reports a long press on a row with its adapter position.
 */
public class SimpleRecycleViewItemClickListener extends RecyclerView.SimpleOnItemTouchListener {
    private final CommentRecyclerViewLongClick listener;
    private GestureDetector gestureDetector;

    public SimpleRecycleViewItemClickListener(CommentRecyclerViewLongClick listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(final RecyclerView rv, MotionEvent e) {
        // Created on the first touch, because its context comes from the RecyclerView passed in.
        if (gestureDetector == null) {
            gestureDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public void onLongPress(MotionEvent event) {
                    View child = rv.findChildViewUnder(event.getX(), event.getY());
                    // A press over empty space finds no child, so no callback is made.
                    if (child != null) {
                        listener.onItemLongClick(child, rv.getChildAdapterPosition(child));
                    }
                }
            });
        }
        gestureDetector.onTouchEvent(e);
        // Returning false lets the RecyclerView and its children still handle taps and scrolls.
        return false;
    }
}
