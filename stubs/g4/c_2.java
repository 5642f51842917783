// Stand-in for Firebase Encoders' EncodingException (firebase-encoders, not served), minified.
package g4;

public class c_2 extends RuntimeException {
}
