// Stand-in for a Firebase Remote Config type passed to its fetch continuation (firebase-config,
// not served), minified.
package h5;

public class e_2 {
}
