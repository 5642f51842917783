// Stand-in for Firebase Components' Component and its Builder (firebase-components, not served),
// minified: a(type) = builder, b_2.d = instantiation, b_2.e = factory, b_2.a = add, b_2.b = build.
package p3;

public class a_2<T> {
    public static b_2 a(Class type) {
        return new b_2();
    }

    public static class b_2 {
        public int d;
        public d_2 e;

        public void a(i_2 dependency) {
        }

        public a_2 b() {
            return new a_2();
        }
    }
}
