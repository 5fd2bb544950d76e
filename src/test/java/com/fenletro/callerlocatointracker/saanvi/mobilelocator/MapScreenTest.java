/*
 * Starts the map screen with a "region" extra and reads back, from the map fragment's view, the
 * marker and camera it was given. The region text picks the point. The same points appear in the
 * details screen's geo URI with six decimals, while here they print in Java's shortest double
 * form, such as 77.209.
 */
package com.fenletro.callerlocatointracker.saanvi.mobilelocator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.TextView;

import com.fenletro.callerlocatointracker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MapScreenTest {

    /** Starts the declared map screen for a region; returns what its map shows. */
    static String map(String region) {
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), MapActivity.class.getName())
                .putExtra("region", region);
        // Fails when the manifest does not declare the map activity, which building it directly
        // would not catch.
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        MapActivity map = Robolectric.buildActivity(MapActivity.class, intent).setup().get();
        return ((TextView) map.getFragmentManager().findFragmentById(R.id.map).getView()).getText().toString();
    }

    @Test
    public void eachRegionIsMarkedAtItsOwnPoint() {
        assertEquals("Marker \"Delhi Telecom Region\" at 28.6139, 77.209\nCamera at 28.6139, 77.209, zoom 10.0",
                map("Delhi Telecom Region"));
        assertEquals("Marker \"Kerala Telecom Region\" at 8.5074, 76.973\nCamera at 8.5074, 76.973, zoom 10.0",
                map("Kerala Telecom Region"));
        assertEquals("Marker \"Punjab Telecom Region\" at 30.79, 76.78\nCamera at 30.79, 76.78, zoom 10.0",
                map("Punjab Telecom Region"));
        // A region with no known point is marked at 21.0, 78.0.
        assertEquals("Marker \"Atlantis\" at 21.0, 78.0\nCamera at 21.0, 78.0, zoom 10.0", map("Atlantis"));
    }
}
