// Stand-in for Crashlytics' NativeSessionFileProvider (firebase-crashlytics, not served),
// minified name.
package app.crashlytics;

public interface c_2 {
}
