// Stand-in for Firebase Components' Lazy provider (firebase-components, not served).
package components;

import app.inject.Provider;

public class WrappedProvider<T> implements Provider<T> {
    public WrappedProvider(Provider<T> provider) {
    }

    @Override
    public T get() {
        return null;
    }
}
