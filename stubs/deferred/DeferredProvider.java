// Stand-in for Firebase Components' OptionalProvider (firebase-components, not served).
package deferred;

import app.inject.Provider;
import provider.Deferred;

public class DeferredProvider {
    public static Provider NOT_PROVIDED;
    public Provider delegate;
    public Deferred.ProviderCallback callback;
}
