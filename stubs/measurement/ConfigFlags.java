// Stand-in for Google Analytics measurement's flag list (play-services-measurement, not served).
package measurement;

public class ConfigFlags {
    public static ConfigFlag<Long> longFlag;
}
