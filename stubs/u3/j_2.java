// Stand-in for Crashlytics' crash listener lambda (firebase-crashlytics, not served), minified.
package u3;

public class j_2 {
    public j_2(o_2 controller) {
    }
}
