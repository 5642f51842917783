/*
 * Hands out one dependency per instance, picked by the integer id fixed at construction. get()
 * switches on that id. Ids 1 and 2 return the API client and timer held in the shared ServiceDeps,
 * and ids 0, 3 and 5 return process-wide singletons from their getInstance methods. Id 4 and every
 * other id go to provideSource, which returns the metric provider for 4 and the session provider
 * otherwise. Each path checks its result with Objects.requireNonNull, so a missing dependency
 * fails with a NullPointerException when it is looked up rather than later.
 */
package app.provider;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.gauges.GaugeManager;

import app.metric.Metric;

import app.session.PerfSession;

import app.api.ApiClient;

import java.util.Objects;

import installations.internal.Timer2;

import r6.InstanceProvider;

import app.config.PerfConfig;

import app.inject.Provider;

public final class ProviderFactory implements InstanceProvider {
    /**
     * Selects the branch in get(); any id outside 0 to 5 is treated like the default case and
     * yields the session provider.
     */
    public final int providerId;
    public final ServiceDeps deps;


    public ProviderFactory(ServiceDeps deps, int providerId) {
        this.providerId = providerId;
        this.deps = deps;
    }

    /**
     * Returns the Provider objects themselves, not values obtained from them, so callers of id 4
     * or an unknown id receive a Provider rather than a Metric or PerfSession.
     */
    public Provider provideSource() {
        switch (providerId) {
            case 4:
                Provider<Metric> metricProvider =
                        deps.metricProvider;
                Objects.requireNonNull(metricProvider, "Cannot return null from a non-@Nullable @Provides method");
                return metricProvider;
            default:
                Provider<PerfSession> sessionProvider = deps.sessionProvider;
                Objects.requireNonNull(sessionProvider, "Cannot return null from a non-@Nullable @Provides method");
                return sessionProvider;
        }
    }

    /**
     * Returns the dependency selected by the provider id.
     *
     * @return  the provided instance
     */

    @Override
    public Object get() {
        switch (providerId) {
            case 0:
                // Only checks that deps is non-null; the returned config comes from the global
                // singleton, not from deps, and the same pattern repeats for ids 3 and 5.
                ServiceDeps currentDeps = deps;
                Objects.requireNonNull(currentDeps);
                PerfConfig config = PerfConfig.getInstance();
                Objects.requireNonNull(config, "Cannot return null from a non-@Nullable @Provides method");
                return config;
            case 1:
                ApiClient apiClient = deps.apiClient;
                Objects.requireNonNull(apiClient, "Cannot return null from a non-@Nullable @Provides method");
                return apiClient;
            case 2:
                Timer2 timer = deps.timer;
                Objects.requireNonNull(timer, "Cannot return null from a non-@Nullable @Provides method");
                return timer;
            case 3:
                currentDeps = deps;
                Objects.requireNonNull(currentDeps);
                GaugeManager gaugeManager = GaugeManager.getInstance();
                Objects.requireNonNull(gaugeManager, "Cannot return null from a non-@Nullable @Provides method");
                return gaugeManager;
            case 4:
                return provideSource();
            case 5:
                currentDeps = deps;
                Objects.requireNonNull(currentDeps);
                RemoteConfigManager remoteConfigManager = RemoteConfigManager.getInstance();
                Objects.requireNonNull(remoteConfigManager, "Cannot return null from a non-@Nullable @Provides method");
                return remoteConfigManager;
            default:
                return provideSource();
        }
    }
}
