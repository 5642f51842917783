/*
 * Declares the binding for the scanner settings screen: an included header binding, the version
 * and device id values, two SwitchCompat toggles and the rows that hold them.
 * ScannerSettingsBindingImpl maps fifteen slots and passes them here by position, and forwards
 * invalidation, pending checks and execution to actionBarHeader.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractScannerSettingsBinding extends ViewDataBinding {

    /**
     * Binding of the included header layout, taken from slot 1; ScannerSettingsBindingImpl also
     * makes itself that binding's containing binding.
     */
    public final ImageCardBinding actionBarHeader;

    public final TextView appVersionValue;

    public final TextView deviceIdValue;

    public final SwitchCompat scannerSwitch;

    public final SwitchCompat zoneViewSwitch;

    public final RelativeLayout rootLayout;

    public final TextView languageValue;

    public final RelativeLayout languageLayout;

    public final RelativeLayout zoneViewLayout;

    /**
     * Receives fifteen views, one per mapped slot, but stores nine; because every argument is
     * positional, reordering these parameters needs a matching change to the subclass's super
     * call.
     */
    public AbstractScannerSettingsBinding(Object bindingComponent, View root, int localFieldCount,
                                             ImageCardBinding actionBarHeader, TextView appVersion, TextView appVersionValue,
                                             TextView deviceId, TextView deviceIdValue, SwitchCompat scannerSwitch,
                                             SwitchCompat zoneViewSwitch, RelativeLayout rootLayout, TextView languageLabel,
                                             TextView languageValue, TextView scannerTitle, TextView zoneViewTitle,
                                             RelativeLayout languageLayout, RelativeLayout scannerLayout,
                                             RelativeLayout zoneViewLayout) {
        super(bindingComponent, root, localFieldCount);
        this.actionBarHeader = actionBarHeader;
        this.appVersionValue = appVersionValue;
        this.deviceIdValue = deviceIdValue;
        this.scannerSwitch = scannerSwitch;
        this.zoneViewSwitch = zoneViewSwitch;
        this.rootLayout = rootLayout;
        this.languageValue = languageValue;
        this.languageLayout = languageLayout;
        this.zoneViewLayout = zoneViewLayout;
    }
}
