/*
 * Provider that builds a new PerfTraceFactory on each get call from seven injected providers. The
 * constructor only stores the providers, and get resolves each of them once per call, passing the
 * results in a fixed order.
 */
package app.perf;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.gauges.GaugeManager;

import app.api.ApiClient;

import app.component.ComponentProvider;

import app.config.PerfConfig;

import app.inject.Provider;

import installations.internal.Timer2;

import app.metric.Metric;

import app.session.PerfSession;

public final class PerfModuleFactory implements Provider {
    /**
     * The field names do not match the provided types; only each field's position in the
     * constructor call decides which PerfTraceFactory parameter it fills.
     */
    public final Provider<ApiClient> configResolver;
    public final Provider<ComponentProvider<Metric>> remoteConfigProvider;
    public final Provider<Timer2> zoneProvider;
    public final Provider<ComponentProvider<PerfSession>> loggerProvider;
    public final Provider<RemoteConfigManager> remoteConfigManagerProvider;
    public final Provider<PerfConfig> sessionProvider;
    public final Provider<GaugeManager> gaugeManagerProvider;

    @Override
    public Object get() {

        // Each call creates a new factory and asks every provider again, so whether the parts are
        // shared between factories depends on those providers.
        return new PerfTraceFactory(this.configResolver.get(),
                this.remoteConfigProvider.get(),
                this.zoneProvider.get(),
                this.loggerProvider.get(),
                this.remoteConfigManagerProvider.get(),
                this.sessionProvider.get(),
                this.gaugeManagerProvider.get());


    }

    /**
     * Nothing is resolved here; the providers are first called when get runs.
     */
    public PerfModuleFactory(Provider<ApiClient> configResolver,
                             Provider<ComponentProvider<Metric>> remoteConfigProvider,
                             Provider<Timer2> zoneProvider,
                             Provider<ComponentProvider<PerfSession>> loggerProvider,
                             Provider<RemoteConfigManager> remoteConfigManagerProvider,
                             Provider<PerfConfig> sessionProvider,
                             Provider<GaugeManager> gaugeManagerProvider) {

        this.configResolver = configResolver;
        this.remoteConfigProvider = remoteConfigProvider;
        this.zoneProvider = zoneProvider;
        this.loggerProvider = loggerProvider;
        this.remoteConfigManagerProvider = remoteConfigManagerProvider;
        this.sessionProvider = sessionProvider;
        this.gaugeManagerProvider = gaugeManagerProvider;
    }

}
