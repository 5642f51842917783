package app.bottomsheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import l0.d_2;

public class SheetStateClickListener implements d_2 {

    public final BottomSheetBehavior behavior;
    public final int state;

    public SheetStateClickListener(BottomSheetBehavior bottomSheetBehavior, int i) {
        this.behavior = bottomSheetBehavior;
        this.state = i;
    }

    /**
     * Moves the sheet to the state captured at construction and always reports the action as
     * handled.
     */
    @Override
    public boolean a(View view, d_2.a_2 info) {
        this.behavior.B(this.state);
        return true;
    }
}
