/*
 * Finds the earliest position, from a start index, where any of a list of strings occurs. It
 * returns that position with the matched string's length, or null. A single case-sensitive string
 * uses a direct indexOf; otherwise each position is tried in turn against every string.
 */
package app.text;

import app.function.BinaryFunction;
import app.lambda.ArityLambda;
import app.range.IntSpan;
import app.range.IntStepRange;
import app.tuple.ValuePair;
import app.util2.CollectionUtils;
import installations.internal.KeyFrameData;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class StringListFinder extends ArityLambda implements BinaryFunction
{
    /**
     * At one position, the first string in list order that matches wins.
     */
    public final List<String> strings;
    public final boolean ignoreCase;

    public StringListFinder(final List<String> strings, final boolean ignoreCase) {
        super(2);
        this.strings = strings;
        this.ignoreCase = ignoreCase;
    }

    @Override
    public Object apply(final Object o, final Object o2) {
        final CharSequence sequence = (CharSequence)o;
        int intValue = ((Number)o2).intValue();
        CollectionUtils.requireParameterNonNull(sequence, "$receiver");
        final List<String> strings = this.strings;
        final boolean ignoreCase = this.ignoreCase;
        ValuePair result = null;
        ValuePair found;
        search: {
            // The fast path applies only with exactly one string and ignoreCase false. One string
            // with ignoreCase true takes the scanning path.
            if (!ignoreCase && strings.size() == 1) {
                final int size = strings.size();
                if (size == 0) {
                    throw new NoSuchElementException("List is empty.");
                }
                if (size != 1) {
                    throw new IllegalArgumentException("List has more than one element.");
                }
                final String s = strings.get(0);
                final int index = ContainerDetail.indexOf(sequence, s, intValue, false, 4);
                if (index >= 0) {
                    found = new ValuePair<Integer, String>(index, s);
                } else {
                    found = null;
                }
            } else {
                // A negative start is clamped to 0 before scanning.
                if (intValue < 0) {
                    intValue = 0;
                }
                // Positions from the start up to range.last are tried, stepping by range.step. If
                // the start is already past last, no position is tried and the result is null.
                final IntStepRange range = new IntSpan(intValue, sequence.length());
                // Plain strings use KeyFrameData.regionMatches and other CharSequence types use
                // regionMatchesImpl; the loop is otherwise the same.
                if (sequence instanceof String) {
                    final int last = range.last;
                    final int step = range.step;
                    if (step >= 0 ? intValue <= last : intValue >= last) {
                        while (true) {
                            final Iterator<String> iterator = strings.iterator();
                            Object candidate;
                            String s;
                            do {
                                if (!iterator.hasNext()) {
                                    candidate = null;
                                    break;
                                }
                                candidate = iterator.next();
                                s = (String)candidate;
                            } while (!KeyFrameData.regionMatches(s, 0, (String)sequence, intValue, s.length(), ignoreCase));
                            final String match = (String)candidate;
                            if (match != null) {
                                // Example: strings ["ab", "abc"] on "xabc" from 0. Position 0
                                // matches neither, and position 1 matches "ab" first, giving (1,
                                // "ab").
                                found = new ValuePair<Integer, String>(intValue, match);
                                break search;
                            }
                            // Scanning ends once last itself has been tried.
                            if (intValue == last) {
                                break;
                            }
                            intValue += step;
                        }
                        found = null;
                    } else {
                        found = null;
                    }
                } else {
                    final int last = range.last;
                    final int step = range.step;
                    if (step >= 0 ? intValue <= last : intValue >= last) {
                        while (true) {
                            final Iterator<String> iterator = strings.iterator();
                            Object candidate;
                            String s;
                            do {
                                if (!iterator.hasNext()) {
                                    candidate = null;
                                    break;
                                }
                                candidate = iterator.next();
                                s = (String)candidate;
                            } while (!ContainerDetail.regionMatchesImpl(s, 0, sequence, intValue, s.length(), ignoreCase));
                            final String match = (String)candidate;
                            if (match != null) {
                                found = new ValuePair<Integer, String>(intValue, match);
                                break search;
                            }
                            if (intValue == last) {
                                break;
                            }
                            intValue += step;
                        }
                        found = null;
                    } else {
                        found = null;
                    }
                }
            }
        }
        if (found != null) {
            final Object first = found.first;
            // The found string is replaced by its length, so the example above returns (1, 2).
            // Callers get the position and length, not the string.
            final Integer length = ((String)found.second).length();
            result = new ValuePair<Object, Integer>(first, length);
        }
        return result;
    }
}
