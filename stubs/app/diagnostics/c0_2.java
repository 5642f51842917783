// Stand-in for Crashlytics' StaticSessionData (firebase-crashlytics, not served), minified name.
package app.diagnostics;

public class c0_2 {
}
