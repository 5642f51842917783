/*
 * Immutable value holding a platform code, version, build version and jailbroken flag, with
 * equality and hashing over all four.
 */
package app.diagnostics;

public final class OperatingSystemInfo extends OperatingSystemInfoBase {

    private final int platform;

    private final String version;

    private final String buildVersion;

    private final boolean jailbroken;

    public OperatingSystemInfo(
            int platform,
            String version,
            String buildVersion,
            boolean jailbroken) {
        this.platform = platform;
        this.version = version;
        this.buildVersion = buildVersion;
        this.jailbroken = jailbroken;
    }

    @Override
    public String getBuildVersion() {
        return buildVersion;
    }

    @Override
    public int getPlatform() {
        return platform;
    }

    @Override
    public String getVersion() {
        return version;
    }

    @Override
    public boolean isJailbroken() {
        return jailbroken;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any OperatingSystemInfoBase with the same four values through its getters is equal.
        // version and buildVersion are dereferenced, so they must be non-null for equals and
        // hashCode.
        if (o instanceof OperatingSystemInfoBase) {
            OperatingSystemInfoBase that = (OperatingSystemInfoBase) o;
            return (this.platform == that.getPlatform())
                    && (this.version.equals(that.getVersion()))
                    && (this.buildVersion.equals(that.getBuildVersion()))
                    && (this.jailbroken == that.isJailbroken());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is folded in by multiplying the running hash by 1000003 and then XOR-ing in
        // the field's hash, so field order changes the result. Platform 2 gives 1000003 ^ 2 =
        // 1000001 after the first step.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= platform;
        h$ *= 1000003;
        h$ ^= version.hashCode();
        h$ *= 1000003;
        h$ ^= buildVersion.hashCode();
        h$ *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
        h$ ^= jailbroken ? 1231 : 1237;
        return h$;
    }

    @Override
    public String toString() {
        return "OperatingSystem{"
                + "platform=" + platform
                + ", version=" + version
                + ", buildVersion=" + buildVersion
                + ", jailbroken=" + jailbroken
                + "}";
    }
}
