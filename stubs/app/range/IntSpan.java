// Stand-in for Kotlin's IntRange (kotlin-stdlib, not on the class path).
package app.range;

public class IntSpan extends IntStepRange {
    public IntSpan(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }
}
