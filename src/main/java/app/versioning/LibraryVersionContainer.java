/*
 * Produces a version string. The versions given at construction are formatted once; those in the
 * settings holder's set are formatted again on each call and appended.
 */
package app.versioning;

import java.util.Iterator;
import java.util.Set;

public class LibraryVersionContainer implements VersionSource {
    public final String versions;

    /**
     * Joins entries as name/version separated by single spaces, e.g. a at 1 and b at 2 give "a/1
     * b/2". An empty set gives an empty string, and the order follows set iteration.
     */
    public static String formatVersions(Set<LibraryVersion> versions) {
        StringBuilder versionString = new StringBuilder();
        Iterator i = versions.iterator();
        while (i.hasNext()) {
            LibraryVersion version = (LibraryVersion) i.next();
            versionString.append(version.libraryName());
            versionString.append('/');
            versionString.append(version.version());
            if (i.hasNext()) {
                versionString.append(' ');
            }
        }
        return versionString.toString();
    }

    public final TypedHolder settings;

    public LibraryVersionContainer(Set<LibraryVersion> versions, TypedHolder settings) {
        this.versions = formatVersions(versions);
        this.settings = settings;
    }

    @Override
    public String getVersionString() {
        if (settings.getSet().isEmpty()) {
            return this.versions;
        }
        return this.versions + " " + formatVersions(settings.getSet());
    }
}
