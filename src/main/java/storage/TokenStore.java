package storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/** The signed-in user's token, from the app's preferences. */
public class TokenStore {
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static TokenStore getInstance() {
        return new TokenStore();
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }
}
