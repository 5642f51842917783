/*
 * Accessibility command that moves a bottom sheet to a state chosen at construction, by calling
 * setState with the stored state whenever the command is performed.
 */
package app.bottomsheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import androidx.core.view.accessibility.AccessibilityViewCommand;

public class SheetStateClickListener implements AccessibilityViewCommand {

    public final BottomSheetBehavior behavior;
    public final int state;

    public SheetStateClickListener(BottomSheetBehavior bottomSheetBehavior, int i) {
        this.behavior = bottomSheetBehavior;
        this.state = i;
    }

    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments info) {
        this.behavior.setState(this.state);
        // Returns true whatever the outcome of setState, so the framework treats the command as
        // handled.
        return true;
    }
}
