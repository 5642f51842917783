// Stand-in for Scandit's com.scandit.barcodepicker.ScanSettings (Scandit Barcode Scanner SDK,
// not served to this build). Only the members the app calls; the settings are not kept.
package com.scandit.barcodepicker;

import com.scandit.recognition.SymbologySettings;

public class ScanSettings {

    public static ScanSettings create() {
        return new ScanSettings();
    }

    public void setSymbologyEnabled(int symbology, boolean enabled) {
    }

    public SymbologySettings getSymbologySettings(int symbology) {
        return new SymbologySettings();
    }

    public void setCameraFacingPreference(int facing) {
    }
}
