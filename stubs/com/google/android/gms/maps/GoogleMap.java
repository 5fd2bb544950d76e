// Stand-in for the maps SDK's map: it draws no map; it keeps the markers and the camera it was
// asked for and has its fragment show them as text.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    private final MapFragment fragment;
    private final List<MarkerOptions> markers = new ArrayList<>();
    private CameraUpdate camera;

    GoogleMap(MapFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns nothing here, where the SDK returns the added Marker; this only records the marker
     * and redraws the text.
     */
    public void addMarker(MarkerOptions options) {
        markers.add(options);
        fragment.showMap();
    }

    public void animateCamera(CameraUpdate update) {
        camera = update;
        fragment.showMap();
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        for (MarkerOptions marker : markers) {
            text.append(marker).append('\n');
        }
        if (camera != null) {
            text.append(camera);
        }
        return text.toString().trim();
    }
}
