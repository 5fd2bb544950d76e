// Stand-in for the ad SDK's banner: an empty view; no ad service is reached, so it shows no ad.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /**
     * Fetches nothing; the SDK's loadAd requests a banner.
     */
    public void loadAd() {
    }

    public void destroy() {
    }
}
