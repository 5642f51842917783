// Stand-in for Scandit's com.scandit.barcodepicker.ScanditLicense (Scandit Barcode Scanner SDK,
// not served to this build). Only the member the app calls.
package com.scandit.barcodepicker;

public final class ScanditLicense {

    /** Accepts the app key and does nothing else: no licence is checked or granted. */
    public static void setAppKey(String appKey) {
    }
}
