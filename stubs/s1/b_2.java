// Stand-in for datatransport's SynchronizationGuard (transport-runtime, not served), minified:
// a_2 = CriticalSection.
package s1;

public interface b_2 {
    interface a_2 {
        Object c();
    }
}
