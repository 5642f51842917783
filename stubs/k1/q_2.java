// Stand-in for datatransport's TransportContext (transport-runtime, not served), minified.
package k1;

public class q_2 {
}
