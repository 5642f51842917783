// Stand-in for Crashlytics' ExecutorUtils (firebase-crashlytics, not served), minified: a =
// buildSingleThreadExecutorService.
package u3;

import java.util.concurrent.ExecutorService;

public class c0_2 {
    public static ExecutorService a(String name) {
        return null;
    }
}
