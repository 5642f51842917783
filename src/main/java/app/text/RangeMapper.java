/*
 * Turns an index range into the matching substring of a fixed character sequence, so a sequence of
 * ranges can be mapped to text pieces. The range must not be null.
 */
package app.text;

import app.function.UnaryFunction;
import app.lambda.ArityLambda;
import app.range.IntSpan;
import app.util2.CollectionUtils;

public final class RangeMapper extends ArityLambda implements UnaryFunction
{
    public final CharSequence sequence;

    public RangeMapper(final CharSequence sequence) {
        super(1);
        this.sequence = sequence;
    }

    @Override
    public Object apply(final Object o) {
        final IntSpan range = (IntSpan)o;
        CollectionUtils.requireParameterNonNull(range, "it");
        return ContainerDetail.substring(this.sequence, range);
    }
}
