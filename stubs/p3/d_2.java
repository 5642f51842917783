// Stand-in for Firebase Components' ComponentFactory (firebase-components, not served), minified:
// b(container) = create.
package p3;

public interface d_2 {
    Object b(b_2 container);
}
