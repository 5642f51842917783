/*
 * Keeps a size-bounded log of timestamped text lines in a file through a QueueFile that is opened
 * lazily on the first append or read. append cleans each line, stores it as one queue element and
 * then drops the oldest elements until the used bytes fit maxSize. readBytes concatenates every
 * element's payload in queue order. IOExceptions are swallowed, so a failed open leaves queue null
 * and the next call tries again. close releases the file and resets queue so a later call reopens
 * it.
 */
package tracelog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Locale;
import java.util.Objects;

public class TraceFileLog implements LogStore {

  public static final Charset UTF8 = Charset.forName("UTF-8");

  public final File file;
  public final int maxSize;

  public QueueFile queue;

  @Override
  public void close() {
    if (queue != null) {
      try {
        queue.close();
      } catch (IOException e) {
      }
    }
    queue = null;
  }

  @Override
  public void append(long time, String line) {
    if (queue == null) {
      try {
        queue = new QueueFile(file);
      } catch (IOException e) {
        Objects.toString(file);
      }
    }

    if (queue != null) {
      try {
        line = line == null ? "null" : line;

        // Caps a line at a quarter of maxSize in chars, keeping its tail after a leading "...";
        // for example maxSize 1024 gives 256, so a 300-char line keeps its last 256 chars.
        int maxLineLength = maxSize / 4;

        if (line.length() > maxLineLength) {
          line = "..." + line.substring(line.length() - maxLineLength);
        }

        // Carriage returns and newlines become spaces so each entry reads back as exactly one text
        // line.
        line = line.replaceAll("\r", " ").replaceAll("\n", " ");

        // Each element is the time in decimal, a space, the line and the platform line separator,
        // encoded as UTF-8; Locale.US keeps the digits ASCII.
        byte[] bytes = String.format(Locale.US, "%d %s%n", time, line).getBytes(UTF8);

        queue.add(bytes);

        // Remove entries while over max size.
        while (!queue.isEmpty() && queue.usedBytes() > maxSize) {
          // Drops the oldest element; the isEmpty check ends the loop even if usedBytes never
          // falls to maxSize.
          queue.remove();
        }

      } catch (IOException e) {
      }
    }
  }

  @Override
  public String readText() {
    byte[] bytes = readBytes();

    if (bytes != null) {
      return new String(bytes, UTF8);
    }

    return null;
  }

  public byte[] readBytes() {
    Snapshot snapshot = null;

    if (file.exists()) {
      if (queue == null) {
        try {
          queue = new QueueFile(file);
        } catch (IOException e) {
            Objects.toString(file);
        }
      }

      if (queue != null) {
        final int[] offset = { 0 };
        // Sized from usedBytes; offset counts the payload bytes actually copied, and only that
        // many reach the caller.
        final byte[] readBuffer = new byte[queue.usedBytes()];

        try {
          QueueFile current = queue;
          // Holds the queue's lock while walking the elements from first, wrapping each next
          // position around the end of the file.
          synchronized (current) {
            int position = current.first.position;
            for (int i = 0; i < current.elementCount; i++) {
              QueueFile.Element element = current.readElement(position);
              QueueFile.ElementInputStream input = current.new ElementInputStream(element);
              int length = element.length;
              try {
                input.read(readBuffer, offset[0], length);
                offset[0] += length;
              } finally {
                input.close();
              }
              // Advance past the element's header and data.
              position = current.wrapPosition(element.position + 4 + element.length);
            }
          }
        } catch (IOException e) {
        }

        // Built even after an IOException part way through, so the bytes read up to that point are
        // still returned.
        snapshot = new Snapshot(readBuffer, offset[0]);
      }
    }

    if (snapshot == null) {
      return null;
    }

    int length = snapshot.length;
    byte[] bytes = new byte[length];
    System.arraycopy(snapshot.data, 0, bytes, 0, length);
    return bytes;
  }

  public TraceFileLog(File file, int maxSize) {
    this.file = file;
    this.maxSize = maxSize;
  }

  public static class Snapshot {
    public final int length;
    public final byte[] data;

    public Snapshot(byte[] data, int length) {
      this.length = length;
      this.data = data;
    }
  }
}
