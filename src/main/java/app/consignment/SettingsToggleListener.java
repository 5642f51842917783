/*
 * Copies a toggle's checked state into the setting chosen by the type code. Codes 0 and 1 set a
 * SettingsActivity's primary and secondary options; any other code marks a ViewReplan item as
 * replanned. The target is typed Object, so the code must match the object passed in or the cast
 * throws ClassCastException.
 */
package app.consignment;

import android.widget.CompoundButton;

import com.vallelia.loader.view.activity.SettingsActivity;
import com.vallelia.loader.view.customview.ViewReplan;

public final class SettingsToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int myType;
    public final Object activity;

    public SettingsToggleListener(Object settingsActivity, int id) {
        this.myType = id;
        this.activity = settingsActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.myType) {
            case 0:
                ((SettingsActivity) this.activity).settings.setPrimaryOption(isChecked);
                return;
            case 1:
                ((SettingsActivity) this.activity).settings.setSecondaryOption(isChecked);
                return;
            default:
                ((ViewReplan) this.activity).item.setReplanned(isChecked);
        }
    }
}
