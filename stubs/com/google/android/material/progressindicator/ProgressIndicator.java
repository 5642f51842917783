// Stand-in for Material Components' com.google.android.material.progressindicator.ProgressIndicator
// (Material 1.3.0 alphas; not in the served Material 1.2.1): a plain horizontal ProgressBar with
// the members the app calls.
package com.google.android.material.progressindicator;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class ProgressIndicator extends ProgressBar {

    public ProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs, 0, android.R.style.Widget_ProgressBar_Horizontal);
    }

    public void setProgressCompat(int progress, boolean animated) {
        setProgress(progress, animated);
    }

    public void setIndicatorColors(int[] colors) {
        setProgressTintList(ColorStateList.valueOf(colors[0]));
    }
}
