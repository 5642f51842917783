/*
 * Finds the next occurrence of any of a set of characters from a start index. It returns the
 * position paired with a match length of 1, or null when none remains.
 */
package app.text;

import app.function.BinaryFunction;
import app.lambda.ArityLambda;
import app.tuple.ValuePair;
import app.util2.CollectionUtils;

public final class CharIndexFinder extends ArityLambda implements BinaryFunction
{
    public final char[] chars;
    public final boolean ignoreCase;

    public CharIndexFinder(final char[] chars, final boolean ignoreCase) {
        super(2);
        this.chars = chars;
        this.ignoreCase = ignoreCase;
    }

    @Override
    public Object apply(final Object o, final Object o2) {
        final CharSequence charSequence = (CharSequence)o;
        final int intValue = ((Number)o2).intValue();
        CollectionUtils.requireParameterNonNull(charSequence, "$receiver");
        final int index = ContainerDetail.indexOfAny(charSequence, this.chars, intValue, this.ignoreCase);
        ValuePair<Integer, Integer> pair;
        if (index < 0) {
            pair = null;
        }
        else {
            // Example: chars {',', ';'} on "a;b" from index 0 give (1, 1); the length is 1 because
            // each match is a single char.
            pair = new ValuePair<Integer, Integer>(index, 1);
        }
        return pair;
    }
}
