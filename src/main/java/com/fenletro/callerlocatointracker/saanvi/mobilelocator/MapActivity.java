/*
 * Places a marker for a telecom region name passed in the "region" extra and zooms the camera to
 * it. onCreate compares the name, ignoring case, against a fixed list of region strings and takes
 * the coordinates of the first match. Any other name keeps the default 21.0, 78.0. The marker is
 * titled with the region text as received.
 */
package com.fenletro.callerlocatointracker.saanvi.mobilelocator;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.fenletro.callerlocatointracker.R;

public class MapActivity extends AppCompatActivity {

    /**
     * Defaults that the final else also sets, so an unmatched name always lands on this same
     * point.
     */
    double
    latitude=21.0,
    longitude=78.0;
    GoogleMap map;
    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        MapFragment mapFragment=(MapFragment)getFragmentManager().findFragmentById(R.id.map);
        // The map is taken from the fragment in activity_map right away, before any marker is
        // added.
        map = mapFragment.getMap();

        // The region extra must be present: getStringExtra returns null when it is missing, and
        // this first equalsIgnoreCase call would then throw. Only case is ignored, so spaces and
        // punctuation must match these strings exactly.
        if(getIntent().getStringExtra("region").equalsIgnoreCase("Andhra Pradesh Telecom Region"))
        {
            latitude=16.5;
            longitude=80.64;
        }
        else if(getIntent().getStringExtra("region").equalsIgnoreCase("WestBengal Telecom Region"))
        {
            latitude=22.5667;
            longitude=88.3667;
        }
        else if(getIntent().getStringExtra("region").equalsIgnoreCase("Uttar Pradesh(W) & Uttarakhand Telecom Region"))
        {
            latitude=26.85;
            longitude=80.91;
        }
        else if(getIntent().getStringExtra("region").equalsIgnoreCase("Uttar Pradesh(E) Telecom Region"))
        {
            // Both Uttar Pradesh regions share one point, as do Mumbai and Maharashtra, and
            // WestBengal and Kolkata.
            latitude=26.85;
            longitude=80.91;
        }
        else if(getIntent().getStringExtra("region").equalsIgnoreCase("TamilNadu Telecom Region"))
        {
            latitude=13.09;
            longitude=80.27;
        }
        else if(getIntent().getStringExtra("region").equalsIgnoreCase("Rajasthan Telecom Region"))
        {
            latitude=26.5727;
            longitude=73.839;
        }
        else if(getIntent().getStringExtra("region").equalsIgnoreCase("Punjab Telecom Region"))
        {
            latitude=30.79;
            longitude=76.78;
        }
        else if(getIntent().getStringExtra("region").equalsIgnoreCase("Orissa Telecom Region"))
        {
            latitude=20.15;
            longitude=85.5;
        }
        else if(getIntent().getStringExtra("region").equalsIgnoreCase("NorthEastIndia Telecom Region"))
        {
            latitude=26.0;
            longitude=92.7;
        }
        else if(getIntent().getStringExtra("region").equalsIgnoreCase("Mumbai  Telecom Region"))
        {
            // This region string has two spaces before "Telecom", so a sender using a single space
            // falls through to the default.
            latitude=18.975;
            longitude=72.8258;
        }
        else if(getIntent().getStringExtra("region").equalsIgnoreCase("Maharashtra Telecom Region"))
        {
            latitude=18.975;
            longitude=72.8258;
        }
        else if(getIntent().getStringExtra("region").equalsIgnoreCase("Madhya Pradesh & Chhattisgarh Telecom  Region"))
        {
            // Two spaces before "Region" here, so the incoming text must carry them as well to
            // match.
            latitude=23.25;
            longitude=77.417;
        }
        else if(getIntent().getStringExtra("region").equalsIgnoreCase("Kolkata Telecom Region"))
        {
            latitude=22.5667;
            longitude=88.3667;
        }
        else if(getIntent().getStringExtra("region").equalsIgnoreCase("Kerala Telecom Region"))
        {
            latitude=8.5074;
            longitude=76.9730;
        }
        else if(getIntent().getStringExtra("region").equalsIgnoreCase("Karnataka Telecom Region"))
        {
            latitude=12.9702;
            longitude=77.5603;
        }
        else if(getIntent().getStringExtra("region").equalsIgnoreCase("Jammu&Kashmir Telecom Region"))
        {
            latitude=33.45;
            longitude=76.24;
        }
        else if(getIntent().getStringExtra("region").equalsIgnoreCase("Himachal Pradesh Telecom Region"))
        {
            latitude=31.1033;
            longitude=77.1722;
        }
        else if(getIntent().getStringExtra("region").equalsIgnoreCase("Haryana Telecom Region"))
        {
            latitude=30.73;
            longitude=76.78;
        }
        else if(getIntent().getStringExtra("region").equalsIgnoreCase("Gujarat Telecom Region"))
        {
            latitude=23.2167;
            longitude=72.6833;
        }
        else if(getIntent().getStringExtra("region").equalsIgnoreCase("Delhi Telecom Region"))
        {
            latitude=28.6139;
            longitude=77.2090;
        }
        else if(getIntent().getStringExtra("region").equalsIgnoreCase("Chennai Telecom Region"))
        {
            latitude=13.0827;
            longitude=80.2707;
        }
        else if(getIntent().getStringExtra("region").equalsIgnoreCase("Bihar & Jharkhand Telecom Region"))
        {
            latitude=25.37;
            longitude=85.13;
        }
        else if(getIntent().getStringExtra("region").equalsIgnoreCase("Assam Telecom Region"))
        {
            latitude=26.14;
            longitude=91.77;
        }
        else{
            // Repeats the field defaults for any name not listed above.
            latitude=21.0;
            longitude=78.0;
        }

            LatLng latLng = new LatLng(latitude,longitude);
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latLng);
            // Uses the raw extra, so the title keeps the sender's case even though the match
            // ignored it.
            markerOptions.title(getIntent().getStringExtra("region").toString());
            map.addMarker(markerOptions);
            // Zoom level 10, animated from wherever the map starts.
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng,10));

    }
}
