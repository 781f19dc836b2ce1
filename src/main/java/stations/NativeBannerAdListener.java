/*
 * Makes the fragment's adLayout visible once the native banner reports a load; until then its
 * visibility is whatever the fragment set.
 */
package stations;

import android.view.View;

import com.facebook.ads.NativeBannerAd;
import com.talrelio.app.ui.home.fragments.StationsFragment;

public class NativeBannerAdListener implements NativeBannerAd.Listener {
    final StationsFragment fragment;

    public NativeBannerAdListener(StationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdLoaded(NativeBannerAd ad) {
        fragment.adLayout.setVisibility(View.VISIBLE);
    }
}
