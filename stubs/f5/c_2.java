// Stand-in for Crashlytics' SettingsJsonParser (firebase-crashlytics, not served), minified.
package f5;

public class c_2 {
    public c_2(w.d_2 timeProvider, int kind) {
    }
}
