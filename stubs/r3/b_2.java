// Stand-in for Crashlytics' CrashlyticsNativeComponentDeferredProxy (firebase-crashlytics, not
// served), minified: b = the available component.
package r3;

import java.util.concurrent.atomic.AtomicReference;

public class b_2 {
    public AtomicReference<a_2> b;

    public b_2(m4.a_2 deferred) {
    }
}
