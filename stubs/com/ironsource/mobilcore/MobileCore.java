// Stand-in for the MobileCore ad SDK: no ad service is reached, so it shows no interstitial.
package com.ironsource.mobilcore;

import android.app.Activity;

public final class MobileCore {

    public enum LOG_TYPE { DEBUG }

    public enum AD_UNITS { INTERSTITIAL }

    /** The type of the interstitial's listener; the screens pass none. */
    public interface Listener {
    }

    private MobileCore() {
    }

    public static void init(Activity activity, String devHash, LOG_TYPE logType, AD_UNITS... adUnits) {
    }

    /**
     * Empty here, like init; the SDK shows an interstitial.
     */
    public static void showInterstitial(Activity activity, Listener listener) {
    }
}
