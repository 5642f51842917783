// Stand-in for a minified class the shrinker merged into this package from Crashlytics
// (firebase-crashlytics, not served): its settings SPI call (url, request factory) and its key
// value store (size).
package androidx.viewpager2.widget;

public class d_2 {
    public d_2(String url, j3.a_2 requestFactory) {
    }

    public d_2(int maxEntries) {
    }
}
