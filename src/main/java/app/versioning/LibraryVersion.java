/*
 * Abstract value type for a library name and version, both declared non-null.
 */
package app.versioning;

import com.google.auto.value.AutoValue;

import javax.annotation.Nonnull;

@AutoValue
public abstract class LibraryVersion {
    @Nonnull
    public abstract String libraryName();

    @Nonnull
    public abstract String version();
}
