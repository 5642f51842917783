// Stand-in for Firebase Components' Publisher (firebase-components, not served), minified.
package k4;

public interface c_2 {
}
