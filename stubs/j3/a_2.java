// Stand-in for Crashlytics' HttpRequestFactory (firebase-crashlytics, not served), minified.
package j3;

public class a_2 {
}
