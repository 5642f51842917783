// Stand-in for Scandit's com.scandit.barcodepicker.OnScanListener (Scandit Barcode Scanner SDK,
// not served to this build).
package com.scandit.barcodepicker;

public interface OnScanListener {
    void didScan(ScanSession session);
}
