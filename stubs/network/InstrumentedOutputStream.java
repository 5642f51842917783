// Stand-in for Firebase Performance Monitoring's InstrumentedOutputStream (firebase-perf, not
// served): passes writes through and records nothing.
package network;

import com.google.firebase.perf.util.Timer;

import java.io.IOException;
import java.io.OutputStream;

import metrics.NetworkRequestMetric;

public class InstrumentedOutputStream extends OutputStream {
    private final OutputStream out;

    public InstrumentedOutputStream(OutputStream out, NetworkRequestMetric metric, Timer timer) {
        this.out = out;
    }

    @Override
    public void write(int b) throws IOException {
        out.write(b);
    }
}
