// Stand-in for the ad SDK's error: the only one given is "no fill", since no ad service is reached.
package com.facebook.ads;

public class AdError {

    /**
     * Package-private and with no code or message here; the SDK's NO_FILL is public.
     */
    static final AdError NO_FILL = new AdError();

    private AdError() {
    }
}
