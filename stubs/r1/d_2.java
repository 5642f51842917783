// Stand-in for a datatransport SQLiteEventStore lambda (transport-runtime, not served), minified.
package r1;

public class d_2 {
    public Object j() {
        return null;
    }
}
