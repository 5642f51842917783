// Stand-in for Firebase Performance Monitoring's ConfigResolver (firebase-perf, not served). Also
// named u4.PerfConfig in the code.
package app.config;

public class PerfConfig {
    private static final PerfConfig INSTANCE = new PerfConfig();

    public static PerfConfig getInstance() {
        return INSTANCE;
    }
}
