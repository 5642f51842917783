// Stand-in for Crashlytics' AnalyticsDeferredProxy parts (firebase-crashlytics, not served),
// minified.
package q3;

public class a_2 {
    public a_2(b_2 proxy) {
    }
}
