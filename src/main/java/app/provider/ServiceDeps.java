/*
 * Holds the API client, timer and metric and session providers in final fields for
 * ProviderFactory. Nulls are accepted here and are rejected only when a factory reads that field.
 */
package app.provider;

import app.metric.Metric;

import app.session.PerfSession;

import app.api.ApiClient;

import installations.internal.Timer2;

import app.inject.Provider;

 public class ServiceDeps {
  public final ApiClient apiClient;
  public final Timer2 timer;
  public final Provider<Metric> metricProvider;
  public final Provider<PerfSession> sessionProvider;

  public ServiceDeps(ApiClient apiClient, Timer2 timer,
          Provider<Metric> metricProvider, Provider<PerfSession> sessionProvider) {
    this.apiClient = apiClient;
    this.timer = timer;
    this.metricProvider = metricProvider;
    this.sessionProvider = sessionProvider;
  }

}
