// Stand-in for Crashlytics' SettingsController continuation (firebase-crashlytics, not served),
// minified.
package b4;

public class a_2 {
    public a_2(b_2 controller) {
    }
}
