// Stand-in for a Crashlytics controller callable (firebase-crashlytics, not served), minified.
package u3;

import java.util.concurrent.Callable;

public class q_2 implements Callable {
    public q_2(o_2 controller) {
    }

    @Override
    public Object call() {
        return null;
    }
}
