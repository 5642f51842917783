/*
 * Hands out a new SwitchableClock of type 0, which reads elapsed realtime, on every get call.
 */
package clock;

import app.inject.Provider;

public final class ElapsedClockProvider implements Provider {

    @Override
    public Object get() {
        return new SwitchableClock(0);
    }

    public static final class InstanceHolder {
        public static final ElapsedClockProvider INSTANCE = new ElapsedClockProvider();
    }

}
