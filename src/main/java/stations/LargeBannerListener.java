/*
 * Makes the fragment's bottom ad layout visible once the Mobile Ads banner reports a load; no
 * other ad event is handled.
 */
package stations;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.talrelio.app.ui.home.fragments.StationsFragment;

public class LargeBannerListener extends AdListener {
    final StationsFragment fragment;

    public LargeBannerListener(StationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdLoaded() {
        fragment.bottomAdLayout.setVisibility(View.VISIBLE);
    }
}
