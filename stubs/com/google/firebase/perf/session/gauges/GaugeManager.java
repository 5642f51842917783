// Stand-in for Firebase Performance Monitoring's GaugeManager (firebase-perf, not served).
package com.google.firebase.perf.session.gauges;

public class GaugeManager {
    private static final GaugeManager INSTANCE = new GaugeManager();

    public static GaugeManager getInstance() {
        return INSTANCE;
    }
}
