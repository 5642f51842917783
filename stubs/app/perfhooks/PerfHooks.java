// Stand-in for Firebase Performance Monitoring's startup hook holder (firebase-perf, not served).
package app.perfhooks;

public class PerfHooks {
    public interface Callback {
        void initialize();
    }
}
