package app.provider;

import g5.Metric;

import h1.PerfSession;

import j3.ApiClient;

import installations.internal.Timer2;

import m4.Provider;

 /**
  * Holds the dependencies ProviderFactory returns. All fields are final and are set once here.
  */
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
