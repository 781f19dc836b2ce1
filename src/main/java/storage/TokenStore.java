/*
 * Reads strings from default shared preferences kept in a static field, so init must run before
 * any getString; absent keys read as null.
 */
package storage;

import android.content.*;
import android.preference.PreferenceManager;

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
