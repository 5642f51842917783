/*
 * Smooth-scrolls a RecyclerView at a fixed pace per inch and stops with the target item at the
 * list's top. Each smoothScrollToPosition call builds a fresh LinearSmoothScroller, overrides its
 * snap and speed, and hands it to startSmoothScroll.
 */
package com.vallelia.loader.customclass;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical LinearLayoutManager whose smoothScrollToPosition scrolls slower and snaps the target
 * item to the top.
 */
public class LinearLayoutManagerSmoothScroll extends LinearLayoutManager {

    /**
     * Milliseconds taken to scroll one inch.
     */
    private static final float MILLISECONDS_PER_INCH = 100f;

    public LinearLayoutManagerSmoothScroll(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                // Aligns the target's top edge with the list's top, rather than scrolling only
                // until the item is visible.
                return SNAP_TO_START;
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Dividing by screen density makes one inch take 100 ms on any screen; at 420 dpi
                // that is about 0.24 ms per pixel, so 1000 pixels take about 238 ms.
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
            }
        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
