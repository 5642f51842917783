// Stand-in for Google Analytics measurement's flag registry (play-services-measurement, not
// served).
package flags;

import measurement.ConfigFlag;

public class FlagRegistry {
    public static FlagRegistry instance;

    public ConfigFlag get() {
        return null;
    }
}
