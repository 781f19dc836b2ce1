/*
 * Copies ad settings from SettingsStore into final fields once, at construction, so a setting
 * changed later needs a new instance from getInstance.
 */
package ads;

import android.content.Context;

import java.util.*;

import prefs.SettingsStore;

public class AdManager {
    public final int adType;
    public final String unitId, bannerId;
    public final ArrayList<String> nativeIds;

    public AdManager(SettingsStore settings) {
        adType = Integer.parseInt(settings.getString("ad_type"));
        unitId = settings.getString("unit_id");
        bannerId = settings.getString("banner_id");
        // The setting is comma-separated, e.g. "a,b" gives [a, b]; it is copied into an ArrayList
        // so the list can grow.
        nativeIds = new ArrayList<>(Arrays.asList(settings.getString("native_ids").split(",")));
    }

    public static AdManager getInstance(Context context) {
        return new AdManager(SettingsStore.getInstance(context));
    }

    public String getBannerPlacementId() {
        return bannerId;
    }
}
