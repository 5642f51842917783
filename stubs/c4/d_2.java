// Stand-in for Crashlytics' Settings (firebase-crashlytics, not served), minified: a = app data.
package c4;

public class d_2 {
    public Object a;
}
