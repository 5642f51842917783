// Stand-in for Crashlytics' FirebaseCrashlytics (firebase-crashlytics, not served), minified.
package q3;

public class e_2 {
    public e_2(u3.u_2 core) {
    }
}
