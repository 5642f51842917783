package app.data;

import android.content.SharedPreferences;

/**
 * Holds the store and its editor, which each subclass constructor sets.
 */
public class PrefsBase
{
    public SharedPreferences.Editor editor;
    public n6.a_2 pref;
}
