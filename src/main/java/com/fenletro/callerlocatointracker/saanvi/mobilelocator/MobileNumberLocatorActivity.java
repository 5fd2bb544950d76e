/*
 * Main lookup screen: the user picks a country code from a spinner and types a number, and the
 * Find button checks the length and starts DetailsActitity. The chosen code and the trimmed number
 * are left in the static fields country_code_value and mobile, because the Intent carries no
 * extras. A Facebook interstitial is loaded and shown as soon as it arrives. A MobileCore
 * interstitial is used instead when that load fails and on every back press. A banner is added
 * whose area collapses when no Wi-Fi or mobile connection is up, and three promo tiles open store
 * pages.
 */
package com.fenletro.callerlocatointracker.saanvi.mobilelocator;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.ironsource.mobilcore.MobileCore;
import com.fenletro.callerlocatointracker.R;

public class MobileNumberLocatorActivity extends AppCompatActivity implements InterstitialAdListener {

    Spinner country_code;
    /**
     * Labels must match the strings in onItemSelected, case aside. A label with no branch there
     * leaves country_code_value unchanged.
     */
    String[] countries={"+91(India)","+98(Iran)","+39(Italy)","+92(Pakisthan)","+44(UK)","+57(Columbia)","+60(Malaysia)","+64(New Zealand)"};
    /**
     * Static, so it holds the last selection beyond this activity; it stays null until
     * onItemSelected first runs.
     */
    public static String country_code_value;
    private Button find_location;
    EditText mobile_number;
    DBAdapters dbAdapter;
    /**
     * Static and assigned on every Find click before the length check, so an invalid entry also
     * replaces the previous value.
     */
    public static String mobile;
    private Cursor c;
    private InterstitialAd interstitialAd_fb;
    com.google.android.gms.ads.AdView mAdView;
    private AdView adViewFB;
    public static final String interstitialIDFB = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
    public static final String bannerIDFB = "YOUR_FB_BANNER_PLACEMENT_ID";

    /**
     * Promo tiles, each opening a store page when tapped.
     */
    LinearLayout app1_flashclappinf_rfa,
                 app2_faceprojector_rfa,
                 app3_fingerbpscanner_rfa;


    /**
     * The activity itself is the listener, so onAdLoaded shows the ad as soon as it loads and
     * onError falls back to MobileCore.
     */
    private void loadInterstitialAdFB() {
        interstitialAd_fb = new InterstitialAd(getApplicationContext(), interstitialIDFB);
        // Set listeners for the Interstitial Ad
        interstitialAd_fb.setAdListener(this);
        // Load ads into Interstitial Ads
        interstitialAd_fb.loadAd();
    }

    /**
     * Both ad objects and the database are released before the activity is torn down. The null
     * checks cover creation having stopped early.
     */
    @Override
    protected void onDestroy() {
        if (interstitialAd_fb != null) {
            interstitialAd_fb.destroy();
        }
        if (adViewFB != null) {
            adViewFB.destroy();
        }
        if (dbAdapter != null) {
            dbAdapter.close();
        }
        super.onDestroy();
    }

    /**
     * Scans every network the system reports and returns true if one whose type name is WIFI or
     * MOBILE, ignoring case, is connected. Other type names never count, and an empty array gives
     * false.
     */
    public static boolean haveNetworkConnection(Context context) {
        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;
        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] netInfo = cm.getAllNetworkInfo();

        for(int index = 0; index < netInfo.length; ++index) {
            NetworkInfo ni = netInfo[index];
            if(ni.getTypeName().equalsIgnoreCase("WIFI") && ni.isConnected()) {
                haveConnectedWifi = true;
            }

            if(ni.getTypeName().equalsIgnoreCase("MOBILE") && ni.isConnected()) {
                haveConnectedMobile = true;
            }
        }

        return haveConnectedWifi || haveConnectedMobile;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_number_locator);


        // Instantiate an InterstitialAd object.
        loadInterstitialAdFB();
        // Add the AdView
        adViewFB = new AdView(this, bannerIDFB, AdSize.BANNER_HEIGHT_50);

        // The banner is appended to this layout, and the height of this same layout is set just
        // below.
        RelativeLayout adLayoutFB = (RelativeLayout) findViewById(R.id.mobile_number_relative);
        adLayoutFB.addView(adViewFB);
        adViewFB.loadAd();

        // The connection check runs once at creation: online gives the fb_ad_height dimension and
        // offline gives 0. A later change of connection does not resize the area.
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams)
                adLayoutFB.getLayoutParams();

        // Collapse the banner area when offline
        if (MobileNumberLocatorActivity.haveNetworkConnection(getApplicationContext()))
        {
            params1.height = (int) getResources().getDimension(R.dimen.fb_ad_height);
        } else {
            params1.height = 0;
        }

        country_code=(Spinner)findViewById(R.id.country_code);


        app1_flashclappinf_rfa=(LinearLayout)findViewById(R.id.layot_s1);
        app2_faceprojector_rfa=(LinearLayout)findViewById(R.id.layot_s2);
        app3_fingerbpscanner_rfa=(LinearLayout)findViewById(R.id.layot_s3);

        // One Animation object is shared by the three tiles, so they zoom together.
        Animation zoomin= AnimationUtils.loadAnimation(this,R.anim.zoomin);

        app1_flashclappinf_rfa.setAnimation(zoomin);
        app2_faceprojector_rfa.setAnimation(zoomin);
        app3_fingerbpscanner_rfa.setAnimation(zoomin);

        app1_flashclappinf_rfa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // startActivity throws ActivityNotFoundException if no installed app handles
                // market: URIs.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.example.appone")));

            }
        });
        app2_faceprojector_rfa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.example.apptwo")));

            }
        });
        app3_fingerbpscanner_rfa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.example.appthree")));

            }
        });

        // The first item, +91(India), is the one shown at start.
        country_code.setAdapter(new ArrayAdapter(getApplicationContext(), R.layout.spinner_layout,countries));
        country_code.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3)
            {
                // Maps the label to its digits without the "+", for example "+60(Malaysia)" to
                // "60".
                if(country_code.getSelectedItem().toString().equalsIgnoreCase("+91(India)"))
                {
                    country_code_value="91";
                }
                else if(country_code.getSelectedItem().toString().equalsIgnoreCase("+98(Iran)"))
                {
                    country_code_value="98";
                }
                else if(country_code.getSelectedItem().toString().equalsIgnoreCase("+39(Italy)"))
                {
                    country_code_value="39";
                }
                else if(country_code.getSelectedItem().toString().equalsIgnoreCase("+92(Pakisthan)"))
                {
                    country_code_value="92";
                }
                else if(country_code.getSelectedItem().toString().equalsIgnoreCase("+44(UK)"))
                {
                    country_code_value="44";
                }
                else if(country_code.getSelectedItem().toString().equalsIgnoreCase("+57(Columbia)"))
                {
                    country_code_value="57";
                }
                else if(country_code.getSelectedItem().toString().equalsIgnoreCase("+60(Malaysia)"))
                {
                    country_code_value="60";
                }
                else if(country_code.getSelectedItem().toString().equalsIgnoreCase("+64(New Zealand)"))
                {
                    country_code_value="64";
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        find_location=(Button)findViewById(R.id.find);
        mobile_number=(EditText)findViewById(R.id.mobile_number);
        // Opened once here and closed in onDestroy; createDatabase runs before open.
        dbAdapter=new DBAdapters(getApplicationContext());
        dbAdapter.createDatabase();
        dbAdapter.open();
        find_location.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View arg0)
            {

                // Built before validation but started only on the valid branch.
                Intent i=new Intent(getApplicationContext(),DetailsActitity.class);
                mobile=mobile_number.getText().toString();

                // Length counts characters, not digits, so spaces or a leading "+" are counted
                // too. "9876543210" becomes "9876", and "9876" is used as is. Lengths 0 to 3, 5 to
                // 9 and 11 or more all get the same dialog below.
                if(mobile.length()==4||mobile.length()==10)
                {
                    // Only the 4-digit series prefix is used for lookup
                    if(mobile.length()==10)
                    {
                        mobile=mobile.substring(0, 4);
                        Log.d("mobile", mobile);
                    }

                    startActivity(i);

                }
                else if(mobile.length()>4&&mobile.length()<10)
                {
                    // All three invalid branches build the same dialog. OK only cancels it,
                    // leaving the entry in place for editing.
                    AlertDialog.Builder b=new AlertDialog.Builder(MobileNumberLocatorActivity.this);
                    b.setTitle("Confirm");
                    b.setMessage("Please enter a valid mobile Number");
                    b.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    AlertDialog ad=b.create();
                    ad.show();
                }
                else if(mobile.length()<4)
                {
                    AlertDialog.Builder b=new AlertDialog.Builder(MobileNumberLocatorActivity.this);
                    b.setTitle("Confirm");
                    b.setMessage("Please enter a valid mobile Number");
                    b.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    AlertDialog ad=b.create();
                    ad.show();
                }
                else if(mobile.length()>10)
                {
                    AlertDialog.Builder b=new AlertDialog.Builder(MobileNumberLocatorActivity.this);
                    b.setTitle("Confirm");
                    b.setMessage("Please enter a valid mobile Number");
                    b.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    AlertDialog ad=b.create();
                    ad.show();
                }




            }
        });

    }
    @Override
    public void onBackPressed() {
        // MobileCore is initialised on each back press before its interstitial is shown, and super
        // then handles the back press as usual.
        MobileCore.init(this, "YOUR_MOBILECORE_DEV_HASH", MobileCore.LOG_TYPE.DEBUG, MobileCore.AD_UNITS.INTERSTITIAL);
        MobileCore.showInterstitial(this, null);
        super.onBackPressed();
    }

    /**
     * The display, dismiss and click callbacks are required by InterstitialAdListener and do
     * nothing.
     */
    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // A failed Facebook load falls back to the same MobileCore interstitial used on back
        // press.
        MobileCore.init(this, "YOUR_MOBILECORE_DEV_HASH", MobileCore.LOG_TYPE.DEBUG, MobileCore.AD_UNITS.INTERSTITIAL);
        MobileCore.showInterstitial(this, null);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Shown as soon as it loads, whatever the user is doing on screen at that moment.
        interstitialAd_fb.show();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

}
