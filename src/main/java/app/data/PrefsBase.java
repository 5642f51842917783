/*
 * Holds the encrypted preferences store and the editor that subclass constructors assign.
 */
package app.data;

import android.content.SharedPreferences;

import com.securepreferences.SecurePreferences;

public class PrefsBase
{
    public SharedPreferences.Editor editor;
    public SecurePreferences pref;
}
