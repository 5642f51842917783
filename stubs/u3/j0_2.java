// Stand-in for a Crashlytics task-completion lambda (firebase-crashlytics, not served), minified.
package u3;

public class j0_2 {
    public j0_2(n2.i_2 source, int kind) {
    }
}
