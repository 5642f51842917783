// Stand-in for Scandit's com.scandit.recognition.SymbologySettings (Scandit Barcode Scanner SDK,
// not served to this build). Only the members the app calls; the settings are not kept.
package com.scandit.recognition;

public class SymbologySettings {
    public static final int CHECKSUM_MOD_11 = 1;

    public void setActiveSymbolCounts(short[] counts) {
    }

    public void setColorInvertedEnabled(boolean enabled) {
    }

    public void setExtensionEnabled(String extension, boolean enabled) {
    }

    public void setChecksums(int checksums) {
    }
}
