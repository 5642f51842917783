/*
 * Implements the PerfHooks callback by running PerfTraceFactory's static initialization.
 */
package app.perf;

import app.perfhooks.PerfHooks;

public final class PerfInitializer implements PerfHooks.Callback {
    @Override
    public final void initialize() {
        PerfTraceFactory.initialize();
    }
}
