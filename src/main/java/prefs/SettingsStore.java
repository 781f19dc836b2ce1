package prefs;

import android.content.*;
import android.preference.PreferenceManager;

import today.khmerpress.khmertvs.R;

public class SettingsStore {
    final SharedPreferences preferences;

    public static SettingsStore getInstance(Context context) {
        PreferenceManager.setDefaultValues(context, R.xml.settings, false);
        return new SettingsStore(PreferenceManager.getDefaultSharedPreferences(context));
    }

    public SettingsStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }
}
