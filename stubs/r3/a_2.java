// Stand-in for Crashlytics' CrashlyticsNativeComponent (firebase-crashlytics, not served),
// minified.
package r3;

public interface a_2 {
}
