/*
 * Reads string settings from default shared preferences, after writing defaults from the settings
 * XML only if defaults were never applied before; a missing key reads as an empty string.
 */
package prefs;

import android.content.*;
import android.preference.PreferenceManager;

import today.khmerpress.khmertvs.R;

public class SettingsStore {
    final SharedPreferences preferences;

    SettingsStore(Context context) {
        PreferenceManager.setDefaultValues(context, R.xml.settings, false);
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static SettingsStore getInstance(Context context) {
        return new SettingsStore(context);
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }
}
