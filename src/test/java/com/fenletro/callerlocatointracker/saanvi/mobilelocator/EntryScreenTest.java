/*
 * Drives the launcher screen. launch() turns Wi-Fi on and mobile off and starts the app; find()
 * picks a country by spinner position, types a number and presses Find. What Find decided is read
 * from the next started intent and from the activity's static fields mobile and
 * country_code_value. These hold the four-digit series and the country code without "+" for the
 * next screen. The last test relaunches under three network states to show that the banner area
 * depends on connectivity at creation.
 */
package com.fenletro.callerlocatointracker.saanvi.mobilelocator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.fenletro.callerlocatointracker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class EntryScreenTest {

    static MobileNumberLocatorActivity launch() throws Exception {
        // The network state is fixed first, since the banner height is set from connectivity
        // during start-up.
        AppStart.connect(true, false);
        return (MobileNumberLocatorActivity) AppStart.launch();
    }

    /** Picks a country, types a number and presses Find; returns the intent Find started, if any. */
    static Intent find(MobileNumberLocatorActivity entry, int country, String number) {
        ((Spinner) entry.findViewById(R.id.country_code)).setSelection(country);
        // Spinner selection is reported through a posted callback, so without idling, Find would
        // still see the previous country code.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) entry.findViewById(R.id.mobile_number)).setText(number);
        entry.findViewById(R.id.find).performClick();
        // Takes and removes the next started intent; it is null when Find started nothing.
        return shadowOf(entry).getNextStartedActivity();
    }

    @Test
    public void launcherShowsTheEightCountryCodesAndStartsOnIndia() throws Exception {
        MobileNumberLocatorActivity entry = launch();
        Spinner codes = entry.findViewById(R.id.country_code);
        assertEquals(8, codes.getCount());
        assertEquals("+64(New Zealand)", codes.getItemAtPosition(7));
        // Position 0 is India, so before any choice the code is 91.
        assertEquals("91", MobileNumberLocatorActivity.country_code_value);
    }

    @Test
    public void findStartsDetailsWithTheSeriesOrWarnsOfAWrongLength() throws Exception {
        MobileNumberLocatorActivity entry = launch();
        Intent details = find(entry, 3, "3001234567");
        assertEquals(DetailsActitity.class.getName(), details.getComponent().getClassName());
        // Only the first four digits are kept as the series: "3001234567" gives "3001".
        assertEquals("3001", MobileNumberLocatorActivity.mobile);
        assertEquals("92", MobileNumberLocatorActivity.country_code_value);

        // Seven digits start nothing and show a length warning instead.
        assertNull(find(entry, 0, "9810012"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please enter a valid mobile Number", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void promoTilesOpenTheirStoreListings() throws Exception {
        MobileNumberLocatorActivity entry = launch();
        entry.findViewById(R.id.layot_s2).performClick();
        // Each tile opens a store listing through a market: URI.
        assertEquals("market://details?id=com.example.apptwo",
                shadowOf(entry).getNextStartedActivity().getData().toString());
    }

    @Test
    public void bannerAreaIsSizedOnlyWhenANetworkIsConnected() throws Exception {
        View banner = launch().findViewById(R.id.mobile_number_relative);
        Context context = RuntimeEnvironment.getApplication();
        // With Wi-Fi up, the area takes the ad height from resources.
        assertEquals((int) context.getResources().getDimension(R.dimen.fb_ad_height),
                banner.getLayoutParams().height);

        AppStart.connect(false, true);
        // Mobile data alone gives the same height as Wi-Fi.
        assertEquals(banner.getLayoutParams().height,
                AppStart.launch().findViewById(R.id.mobile_number_relative).getLayoutParams().height);

        AppStart.connect(false, false);
        // With no network, the area collapses to a height of 0.
        assertEquals(0, AppStart.launch().findViewById(R.id.mobile_number_relative).getLayoutParams().height);
    }
}
