// Stand-in for Firebase Components' LazySet (firebase-components, not served).
package deferred;

import java.util.Set;

public class DeferredSet {
    public Set values;
    public Set providers;
}
