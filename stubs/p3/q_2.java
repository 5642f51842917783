// Stand-in for Firebase Components' ComponentContainer as the Crashlytics factory reads it
// (firebase-components, not served), minified: a = get, k = getDeferred.
package p3;

public class q_2 implements b_2 {
    public <T> T a(Class<T> type) {
        return null;
    }

    public m4.a_2 k(Class type) {
        return null;
    }
}
