package app.dialogs;

import androidx.appcompat.widget.o0_2;

import java.lang.ref.WeakReference;

public abstract class BaseBottomSheetDialog extends com.google.android.material.bottomsheet.b_2 {

    static {
        // Loads the AppCompat delegate class before the widget flag is set
        o.c_2<WeakReference<androidx.appcompat.app.l_2>> activeDelegates = androidx.appcompat.app.l_2.n;
        // Runs once per class load, before any subclass instance exists.
        o0_2.a = true;
    }
}
