// Stand-in for Firebase Performance Monitoring's trace factory (not served): traces start and stop
// and send nothing.
package app.perf;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.perf.session.gauges.GaugeManager;

import app.api.ApiClient;
import app.component.ComponentProvider;
import app.config.PerfConfig;
import app.metric.Metric;
import app.session.PerfSession;
import installations.internal.Timer2;

public class PerfTraceFactory {

    /** The injected constructor PerfModuleFactory calls; this stand-in keeps nothing. */
    public PerfTraceFactory(ApiClient app, ComponentProvider<Metric> remoteConfig, Timer2 installations,
            ComponentProvider<PerfSession> transport, RemoteConfigManager remoteConfigManager,
            PerfConfig config, GaugeManager gaugeManager) {
    }

    public static void initialize() {
    }

    public static Trace startTrace(String name) {
        return s4.a_2.b(name);
    }

    public static Trace createTrace(String name) {
        return startTrace(name);
    }
}
