/*
 * On each insets change, stores a value taken from the insets into the behavior's field j, then
 * calls the behavior's K(false) and returns the same insets object.
 */
package app.bottomsheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.internal.n_2;

import k0.w_2;

public class SheetInsetsListener implements n_2.b_2 {

    public final BottomSheetBehavior behavior;


    public SheetInsetsListener(BottomSheetBehavior bottomSheetBehavior) {
        this.behavior = bottomSheetBehavior;
    }

    @Override
    public w_2 a(View view, w_2 insets,
                                                 n_2.c_2 initialPadding) {
        // initialPadding and view are not read; only the insets feed the stored value.
        this.behavior.j = insets.a.f().d;
        this.behavior.K(false);
        return insets;
    }
}
