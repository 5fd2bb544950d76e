// Stand-in for the ad SDK's ad type: no ad service is reached from here.
package com.facebook.ads;

public interface Ad {
}
