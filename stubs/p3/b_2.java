// Stand-in for Firebase Components' ComponentContainer (firebase-components, not served), minified.
package p3;

public interface b_2 {
}
