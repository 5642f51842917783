// Stand-in for Firebase Common's LibraryVersionComponent factory lambda that reads the version
// from a Context (firebase-common, not served).
package app.versioning;

import android.content.Context;

public class ContextVersionFactory implements p3.d_2 {
    public ContextVersionFactory(String libraryName, LibraryVersionComponent.ContextProvider<Context> provider) {
    }

    @Override
    public Object b(p3.b_2 container) {
        return null;
    }
}
