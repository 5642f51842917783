/*
 * Stores the last timestamp per key in a private SharedPreferences file and reports whether a new
 * timestamp falls on a different day, as formatted by dateFormat in the default time zone.
 */
package heartbeat;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HeartBeatStorage {

  public static HeartBeatStorage instance;
  public final SharedPreferences prefs;
  public static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy z");

  public HeartBeatStorage(final Context applicationContext) {
    this.prefs =
        applicationContext.getSharedPreferences(
            "FirebaseAppHeartBeat",
            Context.MODE_PRIVATE);

    applicationContext.getSharedPreferences(
        "FirebaseAppHeartBeatStorage", Context.MODE_PRIVATE);
  }

  /**
   * A missing key, or a stored 23:59 against a new 00:01 the next day, saves the new time and
   * returns true. A second call on the same day returns false and leaves the stored time
   * unchanged.
   */
  public synchronized boolean checkAndRecord(final String key, final long timestamp) {
    if (prefs.contains(key)) {
      long existingValue = prefs.getLong(key, -1L);

      Date existing = new Date(existingValue);
      Date recorded = new Date(timestamp);

      if (!dateFormat.format(existing).equals(dateFormat.format(recorded))) {
        //Record the current timestamp to the map and return true
        prefs.edit().putLong(key, timestamp).apply();

        return true;
      } else return false;
    } else {
      prefs.edit().putLong(key, timestamp).apply();

      return true;
    }
  }
}
