// Stand-in for Crashlytics' SessionSettingsData (firebase-crashlytics, not served).
package common;

public class SessionSettings {
    public SessionSettings(int maxCustomExceptionEvents, int maxCompleteSessionsCount) {
    }
}
