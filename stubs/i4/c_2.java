// Stand-in for Firebase Encoders' JSON data encoder (firebase-encoders-json, not served),
// minified: a = encode(object, writer).
package i4;

import java.io.Writer;

public class c_2 implements g4.a_2 {
    public void a(Object object, Writer writer) {
    }
}
