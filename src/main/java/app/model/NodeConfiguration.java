package app.model;

import java.util.HashMap;

/**
 * Configuration values and feature flags fetched for the node. It is ready once both fetches,
 * API_CALL_NODE_CONFIG and API_CALL_FEATURE, have finished, whatever their outcome.
 */
public class NodeConfiguration {
    private final HashMap<String, String> values = new HashMap<>();
    private final HashMap<String, Boolean> flags = new HashMap<>();

    public synchronized void put(String key, String value) {
        values.put(key, value);
    }

    public synchronized void putFlag(String key, boolean value) {
        flags.put(key, value);
    }

    /** MAX_PACKAGES_FOR_REMARK as a number; 0 when missing or not a number. */
    public synchronized int getCount() {
        try {
            return Integer.parseInt(values.get("MAX_PACKAGES_FOR_REMARK"));
        } catch (Exception e) {
            return 0;
        }
    }

    /** A fetched feature is on when its stored value is "true", ignoring case. */
    public synchronized boolean isFeatureEnabled(String featureId) {
        return "true".equalsIgnoreCase(values.get(featureId));
    }

    public synchronized boolean isConfigured() {
        return Boolean.TRUE.equals(flags.get("API_CALL_NODE_CONFIG")) && Boolean.TRUE.equals(flags.get("API_CALL_FEATURE"));
    }

    public boolean isReady() {
        return isConfigured();
    }

    public synchronized void clear() {
        values.clear();
        flags.clear();
    }
}
