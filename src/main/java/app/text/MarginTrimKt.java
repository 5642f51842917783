/*
 * Implements trimMargin: it splits text into lines, drops a blank first and last line, and strips
 * leading whitespace plus the margin prefix from lines that start with it. The remaining lines are
 * joined with newline. A line without the prefix after its whitespace is kept unchanged.
 */
package app.text;

import app.collections.Iterables;
import app.sync.DataSyncHelper;
import app.sequence.ItemSequence;
import app.sequence.MappedSequence;
import installations.internal.KeyFrameData;
import app.util.TreeUtils;
import app.util2.CollectionUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MarginTrimKt extends CollectionUtils
{
    public static String trimMargin(final String text, final String marginPrefix, final int mask) {
        String prefix;
        // Bit 0 of mask selects the default "|" prefix and ignores marginPrefix. Otherwise the
        // given prefix is used, and it must not be blank.
        if ((mask & 0x1) != 0x0) {
            prefix = "|";
        } else {
            prefix = marginPrefix;
        }
        CollectionUtils.requireParameterNonNull(text, "$this$trimMargin");
        CollectionUtils.requireParameterNonNull(prefix, "marginPrefix");
        if (KeyFrameData.isBlank(prefix)) {
            throw new IllegalArgumentException("marginPrefix must be non-blank string.");
        }
        // Line breaks are split on \r\n, \n or \r.
        final ItemSequence lineSequence = ContainerDetail.splitToSequence(text, new String[] { "\r\n", "\n", "\r" }, false, 0, 6);
        final ArrayList mappedLines = new ArrayList();
        final MappedSequence mapped = (MappedSequence)lineSequence;
        // The line sequence is read through its source iterator and transformer, putting every
        // line into a list before trimming starts.
        final Iterator iterator = mapped.source.iterator();
        while (iterator.hasNext()) {
            mappedLines.add(mapped.transformer.apply(iterator.next()));
        }
        final List lines = DataSyncHelper.toReadOnlyList(mappedLines);
        final int length = text.length();
        // The builder capacity comes out as the original text length.
        final int capacity = lines.size() * 0 + length;
        final int lastIndex = lines.size() - 1;
        final ArrayList result = new ArrayList();
        final Iterator lineIterator = lines.iterator();
        int index = 0;
        while (lineIterator.hasNext()) {
            final Object next = lineIterator.next();
            final int nextIndex = index + 1;
            // Guards against the line counter wrapping past Integer.MAX_VALUE.
            if (index < 0) {
                DataSyncHelper.throwIndexOverflow();
                throw null;
            }
            String line = (String)next;
            // Blank first and last lines are dropped.
            if (index != 0 && index != lastIndex || !KeyFrameData.isBlank(line)) {
                final int lineLength = line.length();
                int firstNonWhitespace = 0;
                while (true) {
                    if (firstNonWhitespace >= lineLength) {
                        // -1 marks an empty or all-whitespace line, which is kept as it is.
                        firstNonWhitespace = -1;
                        break;
                    }
                    if (!TreeUtils.isWhitespace(line.charAt(firstNonWhitespace))) {
                        break;
                    }
                    ++firstNonWhitespace;
                }
                String trimmed;
                if (firstNonWhitespace == -1 || !KeyFrameData.startsWith(line, prefix, firstNonWhitespace, false, 4)) {
                    trimmed = null;
                } else {
                    // Example with prefix "|": "   |abc" has its first non-whitespace char at 3,
                    // so the substring starts at 3 + 1 = 4 and gives "abc".
                    trimmed = line.substring(prefix.length() + firstNonWhitespace);
                    CollectionUtils.requireNonNullMessage(trimmed, "(this as java.lang.String).substring(startIndex)");
                }
                if (trimmed != null) {
                    line = trimmed;
                }
            } else {
                line = null;
            }
            if (line != null) {
                result.add(line);
            }
            index = nextIndex;
        }
        final StringBuilder builder = new StringBuilder(capacity);
        // Lines are joined with "\n" and no limit, so "\n  |a\n  |b\n" comes out as "a\nb".
        Iterables.joinTo(result, builder, "\n", "", "", -1, "...", null);
        final String joined = builder.toString();
        CollectionUtils.requireNonNullMessage(joined, "mapIndexedNotNull { inde\u2026\"\\n\")\n        .toString()");
        return joined;
    }
}
