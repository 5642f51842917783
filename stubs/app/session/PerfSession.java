// Stand-in for datatransport's TransportFactory as Perf injects it (transport-api, not served).
// Also named h1.PerfSession in the code.
package app.session;

public class PerfSession {
}
