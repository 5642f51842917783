// Stand-in for Firebase Performance Monitoring's trace event sink (firebase-perf, not served).
package trace;

import app.util2.ReportManager;

public class TraceController {
    public static ReportManager REPORT_MANAGER;

    public void process(Object key, Object value) {
    }
}
