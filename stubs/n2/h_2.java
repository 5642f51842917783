// Stand-in for Play Services' Task (play-services-tasks, not served), minified: d =
// addOnSuccessListener, l = onSuccessTask, k = isSuccessful, h = getResult, g = getException.
package n2;

import java.util.concurrent.Executor;

public class h_2 {
    public h_2 d(Executor executor, Object listener) {
        return this;
    }

    public h_2 l(Executor executor, Object continuation) {
        return this;
    }

    public boolean k() {
        return false;
    }

    public Object h() {
        return null;
    }

    public Exception g() {
        return null;
    }
}
