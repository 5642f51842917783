/*
 * Holds app-wide preferences as a lazily created singleton. The constructor loads the device id
 * from AppSecurePrefs and fixes the list mode for each trip group. getSettings and saveSettings
 * map three preference keys to and from an AppSettings object. clearSession logs out through
 * NodeRepository and then posts the response to the session error observers inherited from
 * BaseViewModel.
 */
package app.repository;

import android.text.TextUtils;

import java.util.HashMap;

import okhttp3.Response;

import app.data.AppSecurePrefs;
import app.model.AppSettings;
import app.trip.TripGroup;
import app.trip.TripListMode;

public class AppPreferences extends BaseViewModel {

    private AppSecurePrefs iAppSecPref;
    private static volatile AppPreferences sInstance;
    /**
     * mDeviceId and mTripListType are static, so each constructor run replaces them for every
     * instance, not only for the new one.
     */
    private static String mDeviceId;
    private static HashMap<TripGroup, TripListMode> mTripListType;
    /**
     * Kept in memory only; nothing here persists it.
     */
    private boolean isAppActive;

    public AppPreferences() {
        iAppSecPref = AppSecurePrefs.getInstance();
        mDeviceId = TextUtils.isEmpty("APP_DEVICE_ID") ? null : iAppSecPref.pref.getString("APP_DEVICE_ID", "");
        mTripListType = new HashMap<>();
        mTripListType.put(TripGroup.Forward, TripListMode.NAV_List);
        mTripListType.put(TripGroup.Return, TripListMode.NORMAL_List);
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the second check under the lock stops two threads from both constructing one.
     */
    public static AppPreferences getInstance() {
        if (sInstance == null) {
            synchronized (AppPreferences.class) {
                if (sInstance == null) {
                    sInstance = new AppPreferences();
                }
            }
        }
        return sInstance;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public String getDeviceIdOrDash() {
        // Null and empty ids both give "-".
        if(TextUtils.isEmpty(mDeviceId)){
            return "-";
        }else{
            return mDeviceId;
        }
    }

    /**
     * Forward gives NAV_List and Return gives NORMAL_List; any other group, or null, gives null.
     */
    public TripListMode getTripListType(TripGroup tripGroup) {
        return mTripListType.get(tripGroup);
    }


    /**
     * Builds a fresh AppSettings on each call, so changing the returned object has no effect until
     * it is passed to saveSettings.
     */
    public AppSettings getSettings() {
        AppSettings settings = new AppSettings();
        // Language defaults to "en", and scanner device and zone view to true.
        settings.setLanguage(TextUtils.isEmpty("SETTING_LANGUAGE_SELECTED") ? null
                : iAppSecPref.pref.getString("SETTING_LANGUAGE_SELECTED", "en"));
        settings.setScannerDevice(iAppSecPref.pref.getBoolean("SETTING_IS_SCANNER_DEVICE", true));
        settings.setZoneViewEnabled(iAppSecPref.pref.getBoolean("SETTING_IS_ZONE_VIEW_ENABLED", true));
        return settings;
    }

    public void saveSettings(AppSettings settings) {
        if (settings != null) {
            iAppSecPref.editor.putBoolean("SETTING_IS_SCANNER_DEVICE", settings.isScannerDevice());
            iAppSecPref.editor.putBoolean("SETTING_IS_ZONE_VIEW_ENABLED", settings.isZoneViewEnabled());
            iAppSecPref.editor.putString("SETTING_LANGUAGE_SELECTED", settings.getLanguage());
            iAppSecPref.editor.apply();
        }

    }

    public boolean isAppActive() {
        return isAppActive;
    }

    public void setAppActive(boolean appActive) {
        isAppActive = appActive;
    }

    public void setDeviceId(String deviceId) {
        mDeviceId = deviceId;
        // Stored under the key the constructor reads, so the id is loaded again whenever an
        // instance is next built.
        iAppSecPref.editor.putString("APP_DEVICE_ID", deviceId);
        iAppSecPref.editor.apply();
    }

    /**
     * A 401/403 answer: the session is cleared and the response is posted to the session error
     * observers.
     */
    public void handleSessionExpired(Response response) {
        clearSession(response);
    }

    /**
     * Clears the session and posts the response to the session error observers. The login screen
     * passes null, so a handled 401/403 is not replayed to the screens created after it.
     */
    public void clearSession(Response response) {
        // Logout is called before the post, so observers reacting to the response run after it.
        NodeRepository.getInstance().logout();
        postSessionError(response);
    }
}
