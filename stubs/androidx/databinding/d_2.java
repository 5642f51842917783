// Stand-in for the data binding runtime (androidx.databinding, not served): R8's name for
// DataBindingUtil, with its default component (a) and setContentView (d).
package androidx.databinding;

import android.app.Activity;

public class d_2 {
    public static b_2 a = null;

    public static <T extends ViewDataBinding> T d(Activity activity, int layoutId) {
        return DataBindingUtil.setContentView(activity, layoutId);
    }
}
