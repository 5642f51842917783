// Stand-in for Crashlytics' DefaultSettingsJsonTransform (firebase-crashlytics, not served),
// minified name.
package f3;

import org.json.JSONObject;

import app.util.TreeUtils;
import settings.SettingsParser;
import settingsmodel.SettingsData;

public class e_2 implements SettingsParser {
    @Override
    public SettingsData parseSettings(TreeUtils timeProvider, JSONObject json) {
        return null;
    }
}
