// Stand-in for Crashlytics' FeatureFlagData (firebase-crashlytics, not served).
package settingsmodel;

public class FeatureFlagData {
    public FeatureFlagData(boolean collectReports, boolean collectAnrs) {
    }
}
