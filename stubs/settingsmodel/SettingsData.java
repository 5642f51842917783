// Stand-in for Crashlytics' SettingsData (firebase-crashlytics, not served); c4.d_2 is its
// minified base.
package settingsmodel;

import common.SessionSettings;

public class SettingsData extends c4.d_2 {
    public SettingsData(long expiresAtMillis, AppSettingsData appData, SessionSettings sessionData,
            FeatureFlagData featureFlags, int settingsVersion, int cacheDuration) {
    }
}
