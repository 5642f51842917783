// Stand-in for Firebase Performance Monitoring's RemoteConfigManager (firebase-perf, not served).
package com.google.firebase.perf.config;

public class RemoteConfigManager {
    private static final RemoteConfigManager INSTANCE = new RemoteConfigManager();

    public static RemoteConfigManager getInstance() {
        return INSTANCE;
    }
}
