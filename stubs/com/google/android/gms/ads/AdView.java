// Stand-in for the mobile ads SDK's banner view: the screens only declare a field of this type.
package com.google.android.gms.ads;

/**
 * A plain object here, while the SDK's AdView is a view group.
 */
public class AdView {
}
