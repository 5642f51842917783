/*
 * Immutable LibraryVersion holding a library name and a version, both required non-null, with
 * equality based on their values.
 */
package app.versioning;

import javax.annotation.Nonnull;

public final class AutoValueLibraryVersion extends LibraryVersion {

    public final String libraryName;

    public final String version;

    public AutoValueLibraryVersion(String libraryName, String version) {
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        } else if (version == null) {
            throw new NullPointerException("Null version");
        } else {
            this.libraryName = libraryName;
            this.version = version;
        }
    }

    @Override
    @Nonnull
    public String libraryName() {
        return this.libraryName;
    }

    @Override
    @Nonnull
    public String version() {
        return this.version;
    }

    @Override
    public String toString() {
        StringBuilder builder = android.support.v4.media.a_2.u("LibraryVersion{libraryName=");
        builder.append(this.libraryName);
        builder.append(", version=");
        return p.g_2.c(builder, this.version, "}");
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any LibraryVersion implementation can compare equal, since only the two accessor values
        // are checked.
        if (!(o instanceof LibraryVersion)) {
            return false;
        }
        LibraryVersion that = (LibraryVersion) o;
        if (!this.libraryName.equals(that.libraryName()) || !this.version.equals(that.version())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mixes both field hashes with the multiplier 1000003 under int overflow; equal fields
        // give equal hashes, matching equals.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }
}
