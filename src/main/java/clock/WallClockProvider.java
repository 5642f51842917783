/*
 * Hands out a new SwitchableClock of type 1, which reads wall-clock time, on every get call.
 */
package clock;

import app.inject.Provider;

public final class WallClockProvider implements Provider {

    @Override
    public Object get() {
        return new SwitchableClock(1);
    }

    public static final class InstanceHolder {
        public static final WallClockProvider INSTANCE = new WallClockProvider();
    }
}
