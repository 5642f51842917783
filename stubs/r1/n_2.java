// Stand-in for datatransport's SQLiteEventStore (transport-runtime, not served), minified: s =
// PROTOBUF encoding, d_2 = Function, b_2 = Producer, c_2 = Metadata entry.
package r1;

public class n_2 {
    public static h1.b_2 s;

    public interface d_2 {
        Object a(Object input);
    }

    public interface b_2 {
        Object c();
    }

    public static class c_2 {
        public c_2(String key, String value, Object next) {
        }
    }
}
