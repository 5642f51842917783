/*
 * Drives a MovableFloatingActionButton with synthetic touches inside a laid-out 1000 by 800
 * FrameLayout and checks two behaviours: a press released near its start reaches the click
 * listener while a long drag does not, and a drag far past any edge leaves the button pinned
 * inside the parent's margins. setUp builds a fresh parent, button and click flag before each
 * test. touch sends one event and then drains the main looper, so each step's effects are visible
 * to the next assertion.
 */
package com.vallelia.loader.view.customview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MovableFloatingActionButtonTest {

    private FrameLayout parent;
    private MovableFloatingActionButton fab;
    private boolean clicked;

    @Before
    public void setUp() {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light);
        parent = new FrameLayout(context);
        fab = new MovableFloatingActionButton(context, null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(100, 100);
        params.setMargins(10, 20, 30, 40);
        parent.addView(fab, params);
        // Measure and layout place the 100 by 100 button at left 10, top 20, so getX and getY
        // start from real values.
        parent.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 1000, 800);
        fab.setOnClickListener(v -> clicked = true);
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        fab.dispatchTouchEvent(event);
        event.recycle();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void shortTapClicksAndDragDoesNot() {
        touch(MotionEvent.ACTION_DOWN, 50, 50);
        // A shift of 5 by 8 pixels between down and up still counts as a tap.
        touch(MotionEvent.ACTION_UP, 55, 58);
        assertTrue(clicked);

        clicked = false;
        touch(MotionEvent.ACTION_DOWN, 50, 50);
        touch(MotionEvent.ACTION_MOVE, 300, 300);
        touch(MotionEvent.ACTION_UP, 300, 300);
        assertFalse(clicked);
    }

    @Test
    public void dragStaysInsideTheParentsMargins() {
        touch(MotionEvent.ACTION_DOWN, fab.getX() + 5, fab.getY() + 5);
        touch(MotionEvent.ACTION_MOVE, 5000, 5000);
        // Right edge: width 1000 minus button 100 minus right margin 30 gives 870; bottom: 800 -
        // 100 - 40 = 660.
        assertEquals(1000 - 100 - 30, fab.getX(), 0.01);
        assertEquals(800 - 100 - 40, fab.getY(), 0.01);

        touch(MotionEvent.ACTION_MOVE, -5000, -5000);
        // Left and top stop at the margins 10 and 20.
        assertEquals(10, fab.getX(), 0.01);
        assertEquals(20, fab.getY(), 0.01);
    }
}
