// Stand-in for Firebase Common's UserAgentPublisher (firebase-common, not served).
package app.versioning;

public interface VersionSource {
    String getVersionString();
}
