// Stand-in for Firebase Remote Config's RemoteConfigComponent as Perf injects it
// (firebase-config, not served). Also named g5.Metric in the code.
package app.metric;

public class Metric {
}
