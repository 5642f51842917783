// Stand-in for the Tape QueueFile that Crashlytics bundles (firebase-crashlytics, not served):
// the members TraceFileLog uses, storing nothing.
package tracelog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stores nothing: add drops its data, isEmpty is always true and usedBytes is zero, unlike Tape's
 * file-backed queue.
 */
public class QueueFile {
    public int elementCount;
    public Element first;

    public QueueFile(File file) throws IOException {
    }

    public void add(byte[] data) throws IOException {
    }

    public void remove() throws IOException {
    }

    public boolean isEmpty() {
        return true;
    }

    public int usedBytes() {
        return 0;
    }

    public void close() throws IOException {
    }

    public Element readElement(int position) throws IOException {
        return null;
    }

    public int wrapPosition(int position) {
        return position;
    }

    public static class Element {
        public int position;
        public int length;
    }

    public class ElementInputStream extends InputStream {
        public ElementInputStream(Element element) {
        }

        @Override
        public int read() throws IOException {
            return -1;
        }
    }
}
