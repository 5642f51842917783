// Stand-in for Crashlytics' CrashlyticsReport.Session.OperatingSystem (firebase-crashlytics, not
// served).
package app.diagnostics;

public abstract class OperatingSystemInfoBase {
    public abstract int getPlatform();

    public abstract String getVersion();

    public abstract String getBuildVersion();

    public abstract boolean isJailbroken();
}
