// Stand-in for Firebase Performance Monitoring's Trace (not served): a named trace that starts and
// stops and sends nothing.
package com.google.firebase.perf.metrics;

public class Trace {
    private final String name;
    private long startedAt = -1;

    public Trace(String name) {
        this.name = name;
    }

    /** Trace.create(name), minified. */
    public static Trace c(String name) {
        return new Trace(name);
    }

    public void start() {
        startedAt = System.nanoTime();
    }

    public void stop() {
        startedAt = -1;
    }

    public String getName() {
        return name;
    }
}
