// Stand-in for Scandit's com.scandit.recognition.Barcode (Scandit Barcode Scanner SDK, not
// served to this build). Only the members the app uses; the symbology values are placeholders.
package com.scandit.recognition;

public interface Barcode {
    int SYMBOLOGY_EAN13 = 1;
    int SYMBOLOGY_EAN8 = 2;
    int SYMBOLOGY_UPCA = 3;
    int SYMBOLOGY_UPCE = 4;
    int SYMBOLOGY_CODE39 = 5;
    int SYMBOLOGY_CODE128 = 6;
    int SYMBOLOGY_CODE11 = 7;
    int SYMBOLOGY_CODE93 = 8;
    int SYMBOLOGY_AZTEC = 9;
    int SYMBOLOGY_QR = 10;
    int SYMBOLOGY_MICRO_QR = 11;
    int SYMBOLOGY_DATA_MATRIX = 12;
    int SYMBOLOGY_MICRO_PDF417 = 13;
    int SYMBOLOGY_PDF417 = 14;
    int SYMBOLOGY_MAXICODE = 15;
    int SYMBOLOGY_DOTCODE = 16;

    String getData();
}
