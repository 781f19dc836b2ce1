// Stand-in for the Audience Network SDK, not served: a native banner that always loads; it is its own load config.
package com.facebook.ads;

import android.content.Context;
import android.os.*;

public class NativeBannerAd {
    Listener listener;

    public NativeBannerAd(Context context, String placementId) {
    }

    public NativeBannerAd buildLoadAdConfig() {
        return this;
    }

    public NativeBannerAd withAdListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public NativeBannerAd build() {
        return this;
    }

    public void loadAd(NativeBannerAd config) {
        // Always succeeds; the real SDK can fail.
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded(this));
    }

    public void destroy() {
    }

    public interface Listener {
        void onAdLoaded(NativeBannerAd ad);
    }
}
