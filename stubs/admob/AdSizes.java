// Stand-in for the Mobile Ads SDK, not served: a banner size.
package admob;

public class AdSizes {
    public static final AdSizes LARGE_BANNER = new AdSizes(100);
    public final int height;

    public AdSizes(int height) {
        this.height = height;
    }
}
