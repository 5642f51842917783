// Stand-in for Crashlytics' StackTraceTrimmingStrategy (firebase-crashlytics, not served),
// minified.
package d4;

public interface c_2 {
}
