// Stand-in for Kotlin's Pair (kotlin-stdlib, not on the class path).
package app.tuple;

public class ValuePair<A, B> {
    public final A first;
    public final B second;

    public ValuePair(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
