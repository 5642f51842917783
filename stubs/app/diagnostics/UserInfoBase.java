// Stand-in for Crashlytics' CrashlyticsReport.Session.User (firebase-crashlytics, not served).
package app.diagnostics;

public abstract class UserInfoBase {
    public abstract String getIdentifier();
}
