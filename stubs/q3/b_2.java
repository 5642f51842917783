// Stand-in for Crashlytics' AnalyticsDeferredProxy (firebase-crashlytics, not served), minified.
package q3;

public class b_2 {
    public b_2(m4.a_2 deferred) {
    }
}
