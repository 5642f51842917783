package clock;

public class SwitchableClock implements Clock {

    public final int clockType;

    public SwitchableClock(int clockType) {
        this.clockType = clockType;
    }

    /**
     * Returns the elapsed realtime for clock type 0, otherwise the wall-clock time, in millis.
     */
    @Override
    public long now() {
        switch (clockType) {
            case 0:
                return android.os.SystemClock.elapsedRealtime();
            case 1:
            // Any type other than 0 falls back to wall-clock time, so an unknown value never
            // throws.
            default:
                return System.currentTimeMillis();
        }
    }

}
