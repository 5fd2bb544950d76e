/*
 * Fakes incoming calls the way the system announces them, as a phone-state broadcast in the
 * ringing state, and checks the toast the app shows in reply. ring() notes the toast count before
 * sending, so it returns only a toast shown for this call, and null when the app stayed silent.
 * The last test links the details screen's menu, the settings screen and the call receiver through
 * the stored "in_call_value" flag.
 */
package com.fenletro.callerlocatointracker.saanvi.mobilelocator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenletro.callerlocatointracker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IncomingCallTest {

    /** Rings the phone as Android does; returns the toast it showed, or null. */
    static Toast ring(String number) {
        // Counted first because getLatestToast would still return a toast from an earlier ring.
        int shown = ShadowToast.shownToastCount();
        Intent call = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING);
        // A null number leaves the extra out, as when the caller's number is not delivered.
        if (number != null) {
            call.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number);
        }
        // Delivered to the receivers the manifest declares, so the app's own receiver handles it.
        RuntimeEnvironment.getApplication().sendBroadcast(call);
        // Broadcasts are delivered on the main looper, so it must be idled before the toast
        // exists.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.shownToastCount() > shown ? ShadowToast.getLatestToast() : null;
    }

    @Test
    public void knownCallerShowsOperatorAndRegionInACentredToast() {
        Toast toast = ring("+919810012345");
        View view = toast.getView();
        assertEquals("Airtel", ((TextView) view.findViewById(R.id.privider)).getText().toString());
        assertEquals("Delhi Telecom Region", ((TextView) view.findViewById(R.id.location)).getText().toString());
        assertEquals(R.drawable.airtel,
                shadowOf(((ImageView) view.findViewById(R.id.privider_image)).getDrawable()).getCreatedFromResId());
        // The toast is centred on the screen rather than shown at the default bottom position.
        assertEquals(Gravity.CENTER, toast.getGravity());
    }

    @Test
    public void nationalNumberIsReadAsDialledInTheNetworksCountry() {
        // With the network's country set to India, a number dialled with the national 0 prefix is
        // looked up as +91.
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso("in");
        Toast toast = ring("09810012345");
        assertEquals("Airtel", ((TextView) toast.getView().findViewById(R.id.privider)).getText().toString());
    }

    @Test
    public void callWithoutAFullNumberShowsNothing() {
        // A bare country code has no series to look up, so no toast appears.
        assertNull(ring("+91"));
        assertNull(ring(null));
    }

    @Test
    public void settingsFromTheDetailsMenuTurnTheToastOffAndOn() throws Exception {
        DetailsActitity details = DetailsScreenTest.details(0, "9810012345");
        Toolbar bar = details.findViewById(android.support.v7.appcompat.R.id.action_bar);
        assertEquals("Settings", bar.getMenu().findItem(R.id.action_settings).getTitle().toString());
        // Clicking the menu item records the started settings intent rather than opening it.
        shadowOf(details).clickMenuItem(R.id.action_settings);
        Intent intent = shadowOf(details).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());

        CheckBox inCall = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get()
                .findViewById(R.id.in_call);
        // Nothing is stored yet, so the box starts ticked; the click unticks it and stores false.
        assertTrue(inCall.isChecked());
        inCall.performClick();
        // With the flag off, a known caller brings no toast.
        assertNull(ring("+919810012345"));

        // A new settings screen built from the same intent reads back the stored false.
        inCall = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get().findViewById(R.id.in_call);
        assertFalse(inCall.isChecked());
        // Ticking again stores true, and the toast returns.
        inCall.performClick();
        assertNotNull(ring("+919810012345"));
    }
}
