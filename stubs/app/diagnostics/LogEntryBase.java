// Stand-in for Crashlytics' CrashlyticsReport.Session.Event.Log (firebase-crashlytics, not
// served).
package app.diagnostics;

public abstract class LogEntryBase {
    public abstract String getContent();
}
