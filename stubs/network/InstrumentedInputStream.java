// Stand-in for Firebase Performance Monitoring's InstrumentedInputStream (firebase-perf, not
// served): passes reads through and records nothing.
package network;

import com.google.firebase.perf.util.Timer;

import java.io.IOException;
import java.io.InputStream;

import metrics.NetworkRequestMetric;

public class InstrumentedInputStream extends InputStream {
    private final InputStream in;

    public InstrumentedInputStream(InputStream in, NetworkRequestMetric metric, Timer timer) {
        this.in = in;
    }

    @Override
    public int read() throws IOException {
        return in.read();
    }
}
