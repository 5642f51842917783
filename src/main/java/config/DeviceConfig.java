package config;

import app.repository.AppPreferences;

/**
 * Scanner set-up of this device, read from the saved settings.
 */
public class DeviceConfig {

    /**
     * True when the device has a hardware scanner that types codes into the text field, false for
     * the camera scanner.
     */
    public boolean isHardwareScanner() {
        return AppPreferences.getInstance().getSettings().isScannerDevice();
    }
}
