// Stand-in for the Audience Network SDK, not served: a blank banner of its size.
package com.facebook.ads;

import android.content.Context;
import android.view.*;

public class AdView extends View {
    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (size.height * context.getResources().getDisplayMetrics().density)));
    }

    /**
     * Empty; SDK fetches ads.
     */
    public void loadAd() {
    }
}
