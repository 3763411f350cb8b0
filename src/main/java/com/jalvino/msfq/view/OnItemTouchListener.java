/*
 * Feeds every touch the RecyclerView sees into a GestureDetector, both while intercepting and
 * while handling. The detector's single-tap-up callback finds the child under the finger and
 * passes its view holder to onItemClick.
 */
package com.jalvino.msfq.view;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Item clicks for a RecyclerView: a tap on a row calls onItemClick with that row's holder. Touches
 * still reach the rows themselves.
 */
public abstract class OnItemTouchListener implements RecyclerView.OnItemTouchListener {

    private RecyclerView recyclerView;
    private GestureDetector gestureDetector;

    public OnItemTouchListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        gestureDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                View child = OnItemTouchListener.this.recyclerView.findChildViewUnder(e.getX(), e.getY());
                // A tap between rows or on padding finds no child and is dropped.
                if (child != null) {
                    onItemClick(OnItemTouchListener.this.recyclerView.getChildViewHolder(child));
                }
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        // Returning false never claims the gesture, so scrolling and the rows' own click handlers
        // keep working while the detector only watches.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
    }

    /**
     * Nothing to do here, since interception is never taken.
     */
    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public abstract void onItemClick(RecyclerView.ViewHolder vh);
}
