// Stand-in for Firebase Encoders' DataEncoder (firebase-encoders, not served), minified.
package g4;

public interface a_2 {
}
