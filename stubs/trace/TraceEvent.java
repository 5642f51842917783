// Stand-in for Firebase Performance Monitoring's trace event (firebase-perf, not served).
package trace;

public class TraceEvent {
    public Object key;
    public Object value;
}
