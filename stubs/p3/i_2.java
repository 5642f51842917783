// Stand-in for Firebase Components' Dependency (firebase-components, not served), minified.
package p3;

public class i_2 {
    public i_2(Class type, int kind, int injection) {
    }
}
