/*
 * Binds one checkbox to a stored flag. The box is filled from preferences when the screen is
 * created, and every toggle is written back at once, so there is no save step and leaving the
 * screen keeps the last choice.
 */
package com.fenletro.callerlocatointracker.saanvi.mobilelocator;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.fenletro.callerlocatointracker.R;

/**
 * The one setting: whether Incomming shows the caller's operator and location on an incoming call,
 * stored as "in_call_value" in the "call_setings" preferences (default true).
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        final SharedPreferences sp = getSharedPreferences("call_setings", MODE_PRIVATE);
        CheckBox in_call = (CheckBox) findViewById(R.id.in_call);
        // With nothing stored yet, the box starts ticked.
        in_call.setChecked(sp.getBoolean("in_call_value", true));
        in_call.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // apply writes to disk in the background but updates the in-memory preferences at
                // once, so a read right after the toggle already sees the new value.
                sp.edit().putBoolean("in_call_value", isChecked).apply();
            }
        });
    }
}
