// Stand-in for Firebase's inject Deferred and its DeferredHandler (firebase-components, not
// served), minified: a_3.e(provider) = handle.
package m4;

public interface a_2<T> {
    interface a_3 {
        void e(b_2 provider);
    }
}
