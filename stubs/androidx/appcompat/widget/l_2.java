// Stand-in for a minified class the shrinker merged into this package from two unserved libraries:
// Crashlytics' CrashlyticsFileMarker (ctor, g() = getMarkerFile) and Firebase Installations'
// CrossProcessLock (f = acquire, i = releaseAndClose).
package androidx.appcompat.widget;

import android.content.Context;

import java.io.File;

public class l_2 {
    public l_2(String name, e4.a_2 fileStore) {
    }

    public static l_2 f(Context context, String lockName) {
        return null;
    }

    public void i() {
    }

    public File g() {
        return null;
    }
}
