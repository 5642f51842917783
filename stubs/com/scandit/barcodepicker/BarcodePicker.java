// Stand-in for Scandit's com.scandit.barcodepicker.BarcodePicker (Scandit Barcode Scanner SDK,
// not served to this build): an empty FrameLayout with no camera, which never reports a scan.
package com.scandit.barcodepicker;

import android.content.Context;
import android.widget.FrameLayout;

public class BarcodePicker extends FrameLayout {

    public BarcodePicker(Context context, ScanSettings settings) {
        super(context);
    }

    public void startScanning() {
    }

    public void stopScanning() {
    }

    /** The listener is never called: this stand-in has no camera and recognises nothing. */
    public void setOnScanListener(OnScanListener listener) {
    }
}
