/*
 * Forwards each animation frame's float value to the callback held in the behavior's field i, when
 * one is set. The behavior is fixed at construction.
 */
package app.bottomsheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import f3.g_2;

public class SheetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final BottomSheetBehavior behavior;

    public SheetAnimatorListener(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        float value = ((Float) animator.getAnimatedValue()).floatValue();
        // Read on every frame rather than cached, so a callback set or cleared after construction
        // takes effect; while it is null, frames are dropped.
        g_2 callback = behavior.i;
        if (callback != null) {
            callback.r(value);
        }
    }
}
