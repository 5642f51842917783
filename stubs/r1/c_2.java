// Stand-in for a datatransport SQLiteEventStore lambda (transport-runtime, not served), minified.
package r1;

public class c_2 {
    public Object c() {
        return null;
    }
}
