// Stand-in for Crashlytics' Utils (firebase-crashlytics, not served), minified: a = shared
// executor, a(task) = awaitEvenIfOnMainThread.
package u3;

import java.util.concurrent.ExecutorService;

public class l0_2 {
    public static ExecutorService a;

    public static Object a(n2.h_2 task) {
        return null;
    }
}
