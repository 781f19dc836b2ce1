// Stand-in for the Mobile Ads SDK, not served.
package admob;

import adconfig.AdSettings;

public class AdRequestWrapper {
    public AdRequestWrapper(AdSettings settings) {
    }
}
