/*
 * Opens an encrypted preferences file for app-wide settings and keeps one shared instance, built
 * from the static context held by the app class.
 */
package app.data;

import android.content.Context;

import com.securepreferences.SecurePreferences;
import com.vallelia.loader.app.RILApp;

public class AppSecurePrefs extends PrefsBase {

    private static final String PREF_FILE_NAME = "RIL_LOADER_APP_PREF_";
    private static final String SETTING_LANGUAGE_SELECTED = "SETTING_LANGUAGE_SELECTED";
    private static final String APP_DEVICE_ID = "APP_DEVICE_ID";
    private static final String SETTING_IS_ZONE_VIEW_ENABLED = "SETTING_IS_ZONE_VIEW_ENABLED";
    private static final String SETTING_IS_SCANNER_DEVICE = "SETTING_IS_SCANNER_DEVICE";

    private static AppSecurePrefs rilAppSecPref = null;

    /**
     * With a null context, pref and editor both stay null, and any later read or write through
     * them throws NullPointerException.
     */
    public AppSecurePrefs(Context context) {
        if (context != null) {
            pref = new SecurePreferences(context, "<APP_PREFS_PASSWORD>", PREF_FILE_NAME + "production");
            SecurePreferences.Editor prefEditor = pref.edit();
            editor = prefEditor;
            prefEditor.apply();
        }
    }

    /**
     * Built on the first call; every later call returns that same object.
     */
    public static AppSecurePrefs getInstance() {
        if (rilAppSecPref == null)
            rilAppSecPref = new AppSecurePrefs(RILApp.context);
        return rilAppSecPref;
    }

}
