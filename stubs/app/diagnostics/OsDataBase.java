// Stand-in for Crashlytics' StaticSessionData.OsData (firebase-crashlytics, not served).
package app.diagnostics;

public abstract class OsDataBase {
    public abstract String getOsRelease();

    public abstract String getOsCodeName();

    public abstract boolean isRooted();
}
