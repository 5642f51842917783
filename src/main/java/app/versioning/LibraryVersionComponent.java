/*
 * Builds component entries registered under LibraryVersion.class, either wrapping a fixed name and
 * version or deferring to ContextVersionFactory.
 */
package app.versioning;

import android.content.Context;

import p3.i_2;

public class LibraryVersionComponent {
    public interface ContextProvider<T> {

    }


    public static p3.a_2<?> createLibraryVersionComponent(final String libraryName, String version) {
        // A null name or version throws here, before any builder is made.
        final AutoValueLibraryVersion libraryVersion = new AutoValueLibraryVersion(libraryName, version);

        p3.a_2.b_2 builder = p3.a_2.a(LibraryVersion.class);
        builder.d = 1;
        builder.e = new i1.b_2(libraryVersion, 0);
        return builder.b();
    }


    public static p3.a_2<?> createContextComponent(final String libraryName, final ContextProvider<Context> contextProvider) {
        p3.a_2.b_2 builder = p3.a_2.a(LibraryVersion.class);
        builder.d = 1;
        builder.a(new i_2(Context.class, 1, 0));
        // Name and provider go to ContextVersionFactory, so no version is fixed when the entry is
        // built.
        builder.e = new ContextVersionFactory(libraryName, contextProvider);
        return builder.b();
    }
}
