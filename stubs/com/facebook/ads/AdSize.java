// Stand-in for the ad SDK's banner sizes: only the one size the screens ask for.
package com.facebook.ads;

public enum AdSize {
    /**
     * The SDK also has other sizes, such as BANNER_HEIGHT_90.
     */
    BANNER_HEIGHT_50
}
