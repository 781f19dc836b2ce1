// Stand-in for the Mobile Ads SDK, not served: a blank banner that always loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.*;
import android.view.*;

import admob.*;

public class AdView extends View {
    AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSizes size) {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (size.height * getResources().getDisplayMetrics().density)));
    }

    public void setAdUnitId(String unitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the SDK, which can report a failed load, this stub always reports onAdLoaded.
     */
    public void loadAd(AdRequestWrapper request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }
}
