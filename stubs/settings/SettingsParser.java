// Stand-in for Crashlytics' SettingsJsonTransform (firebase-crashlytics, not served).
package settings;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.TreeUtils;
import settingsmodel.SettingsData;

public interface SettingsParser {
    SettingsData parseSettings(TreeUtils timeProvider, JSONObject json) throws JSONException;
}
