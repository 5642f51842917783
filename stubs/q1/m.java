// Stand-in for datatransport's WorkInitializer (transport-runtime, not served), minified: b =
// event store, c = work scheduler.
package q1;

public class m {
    public Store b;
    public Scheduler c;

    public static class Store {
        public Iterable<k1.q_2> k0() {
            return null;
        }
    }

    public static class Scheduler {
        public void a(k1.q_2 context, int attempt) {
        }
    }
}
