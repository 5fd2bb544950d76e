// Stand-in for the maps SDK's map fragment: no map is rendered; its view is plain text telling what
// the map was asked to show (each marker's title and position, the camera's centre and zoom).
package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class MapFragment extends Fragment {

    private final GoogleMap map = new GoogleMap(this);
    private TextView text;

    public GoogleMap getMap() {
        return map;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        text = new TextView(inflater.getContext());
        text.setPadding(32, 32, 32, 32);
        showMap();
        return text;
    }

    void showMap() {
        if (text != null) {
            text.setText(map.toString());
        }
    }
}
