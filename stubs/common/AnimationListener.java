// Stand-in for the animator listener that CollectionUtils implements (a library interface merged
// there; AndroidX's ViewPropertyAnimatorListener would also need onAnimationCancel, which it lacks).
package common;

import android.view.View;

public interface AnimationListener {
    void onAnimationStart(View view);

    void onAnimationEnd(View view);
}
