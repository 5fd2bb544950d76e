/*
 * Shows a centred toast with the operator name, logo and location for a ringing incoming call.
 * onReceive parses the caller's number with libphonenumber into a country code and a 4-digit
 * series. It looks both up through DBAdapters.get_details and maps the operator name in column 3
 * of the first row to a drawable. The database is opened and closed within the one call. The toast
 * appears only when a row is found and the in_call_value preference, read from call_setings, is
 * not false.
 */
package com.fenletro.callerlocatointracker.saanvi.mobilelocator;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenletro.callerlocatointracker.R;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.Locale;

public class Incomming extends BroadcastReceiver
{
    DBAdapters dbAdapter;
    TextView provider_name;
    TextView location_name;
    /**
     * Set only by a successful parse and otherwise kept in the field, so a failed or skipped parse
     * passes to get_details whatever value it last held, or null if this object never set it.
     */
    String country_code;

    ImageView image;

    /**
     * Result of get_details: column 3 holds the operator name and column 4 the location. It is
     * closed at the end of onReceive.
     */
    Cursor c;
    @Override
    public void onReceive(Context context, Intent intent)
    {
        // Only a ringing phone is looked up; answering and hanging up send this broadcast again.
        if(!TelephonyManager.EXTRA_STATE_RINGING.equals(intent.getStringExtra(TelephonyManager.EXTRA_STATE)))
            return;
        // The extra can be absent; with a null number the parse is skipped and get_details
        // receives null.
        String phonenumber= intent.getExtras().getString(TelephonyManager.EXTRA_INCOMING_NUMBER);
        if(phonenumber!=null)
        {
            // Split the country code from the 4-digit operator series
            try {
                // A number without "+" is read as dialled in the country of the network the phone
                // is on. For example, "+919876543210", or "09876543210" on an Indian network, gives
                // country_code "91" and phonenumber "9876". A number that cannot be read, such as
                // "+91", leaves phonenumber as it came.
                PhoneNumberUtil util = PhoneNumberUtil.getInstance();
                Phonenumber.PhoneNumber number = util.parse(phonenumber, ((TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE)).getNetworkCountryIso().toUpperCase(Locale.ROOT));
                // country_code is set before the substring below. A national number shorter than
                // four digits, such as "123", therefore updates country_code but throws at the
                // substring and leaves phonenumber as the raw string.
                country_code=String.valueOf(number.getCountryCode());
                phonenumber=util.getNationalSignificantNumber(number).substring(0, 4);
            }
            catch (Exception e)
            {

            }

        }

        LayoutInflater li = LayoutInflater.from(context);
        // Inflated with no parent because the view becomes the toast's own view; the three lookups
        // below fill it in.
        View v = li.inflate(R.layout.toast_custom_layout, null);
        image = (ImageView) v.findViewById(R.id.privider_image);
        provider_name = (TextView)v.findViewById(R.id.privider);
        location_name = (TextView)v.findViewById(R.id.location);
        // The database is created and opened again on every broadcast, and closed at its end.
        dbAdapter= new DBAdapters(context);
        dbAdapter.createDatabase();
        dbAdapter.open();
        c = dbAdapter.get_details(phonenumber, country_code);
        // With no matching row nothing is shown, but the cursor and database are still closed
        // below.
        if(c.getCount() > 0)
        {

            c.moveToFirst();
            // Names are compared ignoring case, from the top down, and the first match picks the
            // logo. A name not listed falls through to the notavailable drawable, while the text
            // view still shows the name as stored.
            if(c.getString(3).toString().equalsIgnoreCase("idea")){image.setImageResource(R.drawable.idea);}
            else if(c.getString(3).toString().equalsIgnoreCase("airtel")){image.setImageResource(R.drawable.airtel);}
            else if(c.getString(3).toString().equalsIgnoreCase("vodafone")){image.setImageResource(R.drawable.vodafone);}
            else if(c.getString(3).toString().equalsIgnoreCase("aircel")){image.setImageResource(R.drawable.aircel);}
            else if(c.getString(3).toString().equalsIgnoreCase("RELIANCE CDMA")){image.setImageResource(R.drawable.relliance);}
            else if(c.getString(3).toString().equalsIgnoreCase("CELLONE GSM")){image.setImageResource(R.drawable.cellone);}
            else if(c.getString(3).toString().equalsIgnoreCase("LOOP MOBILE")){image.setImageResource(R.drawable.loop);}
            else if(c.getString(3).toString().equalsIgnoreCase("TATA INDICOM")){image.setImageResource(R.drawable.tataindicom);}
            else if(c.getString(3).toString().equalsIgnoreCase("DATACOM")){image.setImageResource(R.drawable.datacom);}
            else if(c.getString(3).toString().equalsIgnoreCase("ETISALAT")){image.setImageResource(R.drawable.etisalat);}
            else if(c.getString(3).toString().equalsIgnoreCase("DOLPHIN")){image.setImageResource(R.drawable.dolphin);}
            else if(c.getString(3).toString().equalsIgnoreCase("RELIANCE GSM")){image.setImageResource(R.drawable.relliance);}
            else if(c.getString(3).toString().equalsIgnoreCase("UNINOR")){image.setImageResource(R.drawable.uninor);}
            else if(c.getString(3).toString().equalsIgnoreCase("S TEL")){image.setImageResource(R.drawable.stel);}
            else if(c.getString(3).toString().equalsIgnoreCase("MTS CDMA")){image.setImageResource(R.drawable.mts);}
            else if(c.getString(3).toString().equalsIgnoreCase("TATA DOCOMO")){image.setImageResource(R.drawable.docomo);}
            else if(c.getString(3).toString().equalsIgnoreCase("CELLONE GSM")){image.setImageResource(R.drawable.cellone);}
            else if(c.getString(3).toString().equalsIgnoreCase("PING CDMA")){image.setImageResource(R.drawable.ping);}
            else if(c.getString(3).toString().equalsIgnoreCase("SPICE")){image.setImageResource(R.drawable.spice);}
            else if(c.getString(3).toString().equalsIgnoreCase("T24 (BIG BAZAAR)")){image.setImageResource(R.drawable.t24);}
            else if(c.getString(3).toString().equalsIgnoreCase("VIRGIN MOBILE GSM")){image.setImageResource(R.drawable.virgin);}
            else if(c.getString(3).toString().equalsIgnoreCase("WIND")){image.setImageResource(R.drawable.wind);}
            else if(c.getString(3).toString().equalsIgnoreCase("Vodafone")){image.setImageResource(R.drawable.vodafone);}
            else if(c.getString(3).toString().equalsIgnoreCase("H3G")){image.setImageResource(R.drawable.h3g);}
            else if(c.getString(3).toString().equalsIgnoreCase("Mobilink")){image.setImageResource(R.drawable.mobilink);}
            else if(c.getString(3).toString().equalsIgnoreCase("Zong")){image.setImageResource(R.drawable.zong);}
            else if(c.getString(3).toString().equalsIgnoreCase("SCOM")){image.setImageResource(R.drawable.scom);}
            else if(c.getString(3).toString().equalsIgnoreCase("Isle of Man")){image.setImageResource(R.drawable.ilse);}
            else if(c.getString(3).toString().equalsIgnoreCase("Comcel")){image.setImageResource(R.drawable.comcel);}
            else if(c.getString(3).toString().equalsIgnoreCase("DiGi")){image.setImageResource(R.drawable.digi);}
            else if(c.getString(3).toString().equalsIgnoreCase("RighTel")){image.setImageResource(R.drawable.rightel);}
            else if(c.getString(3).toString().equalsIgnoreCase("MTN Irancell")){image.setImageResource(R.drawable.irn);}
            else {image.setImageResource(R.drawable.notavailable);}
            location_name.setText(c.getString(4).toString());
            provider_name.setText(c.getString(3).toString());
            Toast t=new Toast(context);
            t.setView(v);
            t.setDuration(Toast.LENGTH_LONG);
            t.setGravity(Gravity.CENTER, 0, 0);

            // The preference defaults to true, so the toast is shown until in_call_value is saved
            // as false. The same read is logged first under the tag "value".
            SharedPreferences sp=context.getSharedPreferences("call_setings",Context.MODE_PRIVATE);
            Log.d("value", sp.getBoolean("in_call_value",true)+"");

            if(sp.getBoolean("in_call_value",true))
            t.show();
        }
        c.close();
        dbAdapter.close();


    }

}
