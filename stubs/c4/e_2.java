// Stand-in for Crashlytics' SettingsRequest (firebase-crashlytics, not served), minified: f =
// instance id.
package c4;

public class e_2 {
    public String f;

    public e_2(String googleAppId, String deviceModel, String osBuildVersion, String osDisplayVersion,
            u3.d0_2 idManager, String instanceId, String displayVersion, String buildVersion, int source) {
    }
}
