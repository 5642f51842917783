package com.vallelia.loader.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * A FAB that can be dragged inside its parent's margins, while a short tap still counts as a
 * click.
 */
public class MovableFloatingActionButton extends FloatingActionButton implements View.OnTouchListener
{
    public float offsetX, offsetY;
    public float downRawX, downRawY;

    public MovableFloatingActionButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setOnTouchListener(this);
    }

    public MovableFloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent)
    {
        // The layout params must be MarginLayoutParams, or this cast throws.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        switch (motionEvent.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                downRawX = motionEvent.getRawX();
                downRawY = motionEvent.getRawY();
                // Keeps the gap between the finger and the view's corner, so the view does not
                // jump when the drag starts.
                offsetX = view.getX() - downRawX;
                offsetY = view.getY() - downRawY;
                return true; // Consumed
            case MotionEvent.ACTION_MOVE:

                int viewWidth = view.getWidth();
                int viewHeight = view.getHeight();

                View viewParent = (View) view.getParent();
                int parentWidth = viewParent.getWidth();
                int parentHeight = viewParent.getHeight();

                float newX = motionEvent.getRawX() + offsetX;
                newX = Math.max(params.leftMargin, newX); // Don't allow the FAB past the left hand side of the parent
                // For example, a parent 1080 px wide, a 168 px view and a 48 px right margin give
                // x at most 864.
                newX = Math.min(parentWidth - viewWidth - params.rightMargin, newX); // Don't allow the FAB past the right hand side of the parent

                float newY = motionEvent.getRawY() + offsetY;
                newY = Math.max(params.topMargin, newY); // Don't allow the FAB past the top of the parent
                newY = Math.min(parentHeight - viewHeight - params.bottomMargin, newY); // Don't allow the FAB past the bottom of the parent

                // A zero duration places the view at once on each move.
                view.animate()
                        .x(newX)
                        .y(newY)
                        .setDuration(0)
                        .start();

                return true; // Consumed

            case MotionEvent.ACTION_UP:

                float upRawX = motionEvent.getRawX();
                float upRawY = motionEvent.getRawY();

                float upDXRaw = upRawX - downRawX;
                float upDYRaw = upRawY - downRawY;
                // Treat as click when moving less then 10 px
                if (Math.abs(upDXRaw) < 10 && Math.abs(upDYRaw) < 10)
                {
                    return performClick();
                }
                else
                {
                    // Don't treat as click
                    return true; // Consumed
                }
            default:
                // Other actions, such as a cancel, go to the normal touch handling.
                return super.onTouchEvent(motionEvent);
        }
    }
}
