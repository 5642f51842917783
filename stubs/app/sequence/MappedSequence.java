// Stand-in for Kotlin's TransformingSequence (kotlin-stdlib, not on the class path).
package app.sequence;

import java.util.Iterator;

import app.function.UnaryFunction;

public class MappedSequence implements ItemSequence {
    public ItemSequence source;
    public UnaryFunction transformer;

    @Override
    public Iterator iterator() {
        return null;
    }
}
