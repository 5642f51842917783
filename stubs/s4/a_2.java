// Stand-in for Firebase Performance Monitoring's FirebasePerformance (not served, minified name):
// getInstance() and newTrace-and-start; nothing is sent.
package s4;

import com.google.firebase.perf.metrics.Trace;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();

    /** getInstance() */
    public static a_2 a() {
        return INSTANCE;
    }

    /** startTrace(name) */
    public static Trace b(String name) {
        Trace trace = new Trace(name);
        trace.start();
        return trace;
    }
}
