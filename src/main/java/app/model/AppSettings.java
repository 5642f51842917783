package app.model;

import com.vallelia.loader.R;
import com.vallelia.loader.app.RILApp;

/**
 * The user's settings: language code ("en" or "hi"), scanner device and zone view. Zone view
 * also turns on fluid loading at FC nodes.
 */
public class AppSettings {
    private String language;
    private boolean scannerDevice;
    private boolean zoneViewEnabled;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /** 1 for Hindi, 0 for English, the order of R.array.language. */
    public int getLanguageIndex() {
        return "hi".equals(language) ? 1 : 0;
    }

    public String getLanguageName() {
        return RILApp.instance.getResources().getStringArray(R.array.language)[getLanguageIndex()];
    }

    public boolean isScannerDevice() {
        return scannerDevice;
    }

    public boolean isScannerEnabled() {
        return scannerDevice;
    }

    public void setScannerDevice(boolean scannerDevice) {
        this.scannerDevice = scannerDevice;
    }

    public void setPrimaryOption(boolean scannerDevice) {
        this.scannerDevice = scannerDevice;
    }

    public boolean isZoneViewEnabled() {
        return zoneViewEnabled;
    }

    public boolean getOrganizationCode() {
        return zoneViewEnabled;
    }

    public void setZoneViewEnabled(boolean zoneViewEnabled) {
        this.zoneViewEnabled = zoneViewEnabled;
    }

    public void setSecondaryOption(boolean zoneViewEnabled) {
        this.zoneViewEnabled = zoneViewEnabled;
    }
}
