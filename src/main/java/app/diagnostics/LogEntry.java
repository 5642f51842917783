/*
 * Immutable log entry that holds one content string and compares by it.
 */
package app.diagnostics;

public final class LogEntry extends LogEntryBase {

    private final String content;

    public LogEntry(String content) {
        this.content = content;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality accepts any LogEntryBase and compares only content through getContent. content
        // must be non-null here and in hashCode.
        if (o instanceof LogEntryBase) {
            LogEntryBase that = (LogEntryBase) o;
            return this.content.equals(that.getContent());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Content "a" (hash 97) gives 1000003 ^ 97 = 999970.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= content.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "Log{"
                + "content=" + content
                + "}";
    }
}
