// Stand-in for Kotlin's Sequence (kotlin-stdlib, not on the class path).
package app.sequence;

import java.util.Iterator;

public interface ItemSequence {
    Iterator iterator();
}
