package ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;

import prefs.SettingsStore;

public class AdManager {
    public int adType;
    public String unitId, bannerId;
    public ArrayList<String> nativeIds;

    public static AdManager getInstance(Context context) {
        SettingsStore settings = SettingsStore.getInstance(context);
        AdManager adManager = new AdManager();
        adManager.adType = Integer.parseInt(settings.getString("ad_type"));
        adManager.unitId = settings.getString("unit_id");
        adManager.bannerId = settings.getString("banner_id");
        adManager.nativeIds = new ArrayList<>(Arrays.asList(settings.getString("native_ids").split(",")));
        return adManager;
    }

    public String getBannerPlacementId() {
        return bannerId;
    }
}
