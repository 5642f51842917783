// Stand-in for Firebase Components' OptionalProvider (firebase-components, not served), minified:
// a(handler) = whenAvailable.
package p3;

public class p_2 {
    public void a(m4.a_2.a_3 handler) {
    }
}
