// Stand-in for Scandit's com.scandit.barcodepicker.ScanSession (Scandit Barcode Scanner SDK,
// not served to this build). Only the member the app calls.
package com.scandit.barcodepicker;

import com.scandit.recognition.Barcode;

import java.util.List;

public interface ScanSession {
    List<Barcode> getNewlyRecognizedCodes();
}
