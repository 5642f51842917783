// Stand-in for Crashlytics' FileLogStore (firebase-crashlytics, not served).
package tracelog;

public interface LogStore {
    void close();

    void append(long time, String line);

    String readText();
}
