// Stand-in for Crashlytics' CrashlyticsBackgroundWorker (firebase-crashlytics, not served),
// minified: b = submit.
package u3;

import java.util.concurrent.Callable;

public class f {
    public n2.h_2 b(Callable callable) {
        return null;
    }
}
