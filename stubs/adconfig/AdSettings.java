// Stand-in for the Mobile Ads SDK, not served.
package adconfig;

public class AdSettings {
    public AdSettings(int flags, int options) {
    }
}
