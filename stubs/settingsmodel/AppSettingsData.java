// Stand-in for Crashlytics' AppSettingsData (firebase-crashlytics, not served).
package settingsmodel;

public class AppSettingsData {
    public AppSettingsData(String status, String url, String reportsUrl, String ndkReportsUrl, String bundleId,
            String organizationId, boolean updateRequired, int reportUploadVariant, int nativeReportUploadVariant) {
    }
}
