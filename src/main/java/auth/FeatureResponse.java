/*
 * Response for a feature lookup, holding a list of configuration entries and one feature detail
 * entry.
 */
package auth;

import app.util2.CollectionUtils;
import app.model.BaseModel;

import java.util.ArrayList;

public class FeatureResponse extends BaseModel {

    private String status;

    private ArrayList<FeatureConfig> configurations;

    private FeatureConfig featureDetails;

    private String errors;


    /**
     * Returns the value of the first entry whose name matches, or "" when the list is null or
     * empty or nothing matches; a null name matches nothing, since getConfigName never returns
     * null.
     */
    public String findConfigValue(String name) {
        if (CollectionUtils.isEmpty(configurations)) {
            return "";
        }
        for (FeatureConfig config : configurations) {
            if (config.getConfigName().equals(name)) {
                return config.getConfigValue();
            }
        }
        return "";
    }

    public FeatureConfig getFeatureDetails() {
        return featureDetails;
    }
}
