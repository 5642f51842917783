// Stand-in for Crashlytics' AppData (firebase-crashlytics, not served), minified: b = build id.
package u3;

public class a_2 {
    public String b;

    public a_2(String googleAppId, String buildId, String installerPackageName, String packageName,
            String versionCode, String versionName, e4.a_2 fileStore) {
    }
}
