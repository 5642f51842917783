// Stand-in for Crashlytics' SystemCurrentTimeProvider (firebase-crashlytics, not served),
// minified.
package w;

public class d_2 {
}
