// Stand-in for datatransport's Logging helper (transport-runtime, not served), minified: o = d,
// t = tag; also used as a no-op task listener.
package c;

public class a_2 {
    public static void o(String tag, String message, Object arg) {
    }

    public static void t(String tag) {
    }
}
