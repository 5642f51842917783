// Stand-in for Crashlytics' startup task callable (firebase-crashlytics, not served), minified.
package q3;

import java.util.concurrent.Callable;

public class d_2 implements Callable {
    public d_2(boolean initialized, u3.u_2 core, b4.b_2 settings) {
    }

    @Override
    public Object call() {
        return null;
    }
}
