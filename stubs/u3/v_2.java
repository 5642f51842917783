// Stand-in for a Crashlytics marker-check callable (firebase-crashlytics, not served), minified.
package u3;

import java.util.concurrent.Callable;

public class v_2 implements Callable {
    public v_2(u_2 core) {
    }

    @Override
    public Object call() {
        return null;
    }
}
