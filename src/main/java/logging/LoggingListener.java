package logging;

import android.util.Log;

public class LoggingListener implements EventListener {
    @Override
    public void onEvent(Event event) {
        Log.isLoggable("FirebaseCrashlytics", 3);
    }
}
