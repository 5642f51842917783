// Stand-in for Kotlin's Intrinsics (kotlin-stdlib, not on the class path), minified name.
package app.util2;

public class b_2 {
    /** checkNotNullExpressionValue */
    public static void n(Object value, String expression) {
        if (value == null) throw new NullPointerException(expression + " must not be null");
    }

    /** areEqual */
    public static boolean j(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /** checkNotNullParameter */
    public static void o(Object value, String name) {
        if (value == null) throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }
}
