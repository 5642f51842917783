// Stand-in for Kotlin's CollectionsKt (kotlin-stdlib, not on the class path).
package app.collections;

import text.ElementMapper;

public class Iterables {
    /** joinTo(buffer, separator, prefix, postfix, limit, truncated, transform) */
    public static Appendable joinTo(Iterable items, Appendable buffer, CharSequence separator, CharSequence prefix,
            CharSequence postfix, int limit, CharSequence truncated, ElementMapper transform) {
        return buffer;
    }
}
