// Stand-in for Crashlytics' CrashlyticsReportWithSessionId (firebase-crashlytics, not served),
// minified: b = getSessionId.
package u3;

public class x {
    public String b() {
        return null;
    }
}
