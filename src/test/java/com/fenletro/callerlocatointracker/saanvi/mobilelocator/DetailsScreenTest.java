/*
 * Checks the details screen by driving it from the real entry flow. details() launches the app,
 * fills the entry screen through EntryScreenTest.find and builds the details activity from the
 * intent that Find produced. These tests therefore also depend on the entry screen's checks and on
 * the series data built from the app's assets. The logo is compared by the drawable resource it
 * was made from, and the region by its text.
 */
package com.fenletro.callerlocatointracker.saanvi.mobilelocator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenletro.callerlocatointracker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DetailsScreenTest {

    /** From the launcher: picks a country, types a number, presses Find and opens what it started. */
    static DetailsActitity details(int country, String number) throws Exception {
        MobileNumberLocatorActivity entry = EntryScreenTest.launch();
        // Robolectric only records the started intent, so the activity is built from it by hand;
        // this works only for a number the entry screen accepts, since find returns null
        // otherwise.
        DetailsActitity details = Robolectric.buildActivity(DetailsActitity.class,
                EntryScreenTest.find(entry, country, number)).setup().get();
        // Lets main-thread work posted while the screen starts run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        return details;
    }

    static int logo(DetailsActitity details) {
        // getCreatedFromResId gives the drawable's source resource, so a wrong logo fails even
        // when some image is set.
        return shadowOf(((ImageView) details.findViewById(R.id.network_provider)).getDrawable()).getCreatedFromResId();
    }

    static String location(DetailsActitity details) {
        return ((TextView) details.findViewById(R.id.location)).getText().toString();
    }

    @Test
    public void indianNumberShowsOperatorAndRegionAndOpensItsMapPoint() throws Exception {
        DetailsActitity details = details(0, "9810012345");
        assertEquals(R.drawable.airtel, logo(details));
        assertEquals("Delhi Telecom Region", location(details));

        details.findViewById(R.id.show_map).performClick();
        // The map action opens a geo URI with six decimals for the region's point, then closes the
        // details screen.
        assertEquals("geo:28.613900,77.209000",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        assertTrue(details.isFinishing());
    }

    @Test
    public void otherCountryShowsItsNameAndTheOperatorLogo() throws Exception {
        // Index 3 is the +92 entry, as EntryScreenTest shows; outside India the location line
        // holds the country's name.
        DetailsActitity details = details(3, "3001234567");
        assertEquals(R.drawable.mobilink, logo(details));
        assertEquals("Pakisthan", location(details));
    }

    @Test
    public void indianSeriesWithNoRowWarnsAndOkClosesTheScreen() throws Exception {
        // Four digits pass the entry screen's check, but the series has no row, so the warning
        // comes from the details screen.
        DetailsActitity details = details(0, "1234");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please enter a Valid mobile number", shadowOf(dialog).getMessage().toString());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idles so that work posted by the button click runs before finishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(details.isFinishing());
    }
}
