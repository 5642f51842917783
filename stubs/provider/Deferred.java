// Stand-in for Firebase's inject Deferred and its DeferredHandler (firebase-components, not
// served).
package provider;

import app.inject.Provider;

public interface Deferred {
    interface ProviderCallback {
        void onProvide(Provider provider);
    }
}
