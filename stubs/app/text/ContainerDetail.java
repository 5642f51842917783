// Stand-in for Kotlin's StringsKt (kotlin-stdlib, not on the class path), under the name the
// app.text copies use (not the app's consignment3.ContainerDetail).
package app.text;

import app.range.IntSpan;
import app.sequence.ItemSequence;

public class ContainerDetail {
    public static String substring(CharSequence text, IntSpan range) {
        return text.subSequence(range.first, range.last + 1).toString();
    }

    public static int indexOfAny(CharSequence text, char[] chars, int startIndex, boolean ignoreCase) {
        return -1;
    }

    /** indexOf$default(text, string, startIndex, ignoreCase, mask) */
    public static int indexOf(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask) {
        return -1;
    }

    public static boolean regionMatchesImpl(CharSequence text, int offset, CharSequence other, int otherOffset,
            int length, boolean ignoreCase) {
        return text.toString().regionMatches(ignoreCase, offset, other.toString(), otherOffset, length);
    }

    /** splitToSequence$default(text, delimiters, ignoreCase, limit, mask) */
    public static ItemSequence splitToSequence(CharSequence text, String[] delimiters, boolean ignoreCase, int limit,
            int mask) {
        return null;
    }
}
