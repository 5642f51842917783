// Stand-in for datatransport's runtime Clock (transport-runtime, not served).
package clock;

public interface Clock {
    long now();
}
