// Stand-in for Firebase Analytics' AnalyticsConnectorRegistrar (firebase-analytics, not served).
package com.google.firebase.analytics.connector.internal;

import components.ComponentLookup;

public class AnalyticsConnectorRegistrar {
    public static Object _lambda$getComponents$0(ComponentLookup lookup) {
        return null;
    }
}
