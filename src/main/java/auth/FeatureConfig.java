/*
 * Holds one feature configuration entry. The name, value, enabled flag and id getters turn a null
 * or empty field into "", so callers can compare the results without null checks.
 */
package auth;

import android.text.TextUtils;

public class FeatureConfig {
    private String configName;
    private String configValue;
    private String featureEnabled;
    private String criteriaId;
    private String criteriaType;
    private String featureId;


    public String getConfigName() {
        return TextUtils.isEmpty(configName) ? "" : configName;
    }

    public String getConfigValue() {
        return TextUtils.isEmpty(configValue) ? "" : configValue;
    }

    public String getFeatureEnabled() {
        return TextUtils.isEmpty(featureEnabled) ? "" : featureEnabled;
    }


    public String getFeatureId() {
        return TextUtils.isEmpty(featureId) ? "" : featureId;
    }
}
