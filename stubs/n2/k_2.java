// Stand-in for Play Services' Tasks (play-services-tasks, not served), minified: d = forResult,
// b = call.
package n2;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class k_2 {
    public static h_2 d(Object result) {
        return new h_2();
    }

    public static h_2 b(Executor executor, Callable callable) {
        return new h_2();
    }
}
