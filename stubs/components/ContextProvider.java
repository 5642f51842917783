// Stand-in for a Firebase Components provider lambda that builds from a Context
// (firebase-components, not served).
package components;

import android.content.Context;

import app.inject.Provider;

public class ContextProvider implements Provider {
    public ContextProvider(Context context, int kind) {
    }

    @Override
    public Object get() {
        return null;
    }
}
