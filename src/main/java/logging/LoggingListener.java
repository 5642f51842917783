/*
 * Handles each event by checking whether the FirebaseCrashlytics tag is loggable at debug level.
 */
package logging;

import android.util.Log;

import events.Event;
import events.EventListener;

public class LoggingListener implements EventListener {
    @Override
    public void onEvent(Event event) {
        Log.isLoggable("FirebaseCrashlytics", 3);
    }
}
