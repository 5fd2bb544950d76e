/*
 * Shows the carrier logo and location text for a looked-up mobile number, and can open a map app
 * at coordinates chosen from the number's telecom region, with Facebook banner and interstitial
 * ads around the screen. onCreate reads the number and country code value from static fields of
 * MobileNumberLocatorActivity, queries DBAdapters for a cursor, and fills the views from the
 * cursor's first row through a branch picked by the country code value. The cursor c stays open as
 * shared state so that the map button's click handler can read column 4 later, and onDestroy
 * closes it together with the database. The interstitial reports back through this activity's
 * listener methods, which show it on load or fall back to mobileCore on error.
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
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.ironsource.mobilcore.MobileCore;
import com.fenletro.callerlocatointracker.R;

import java.util.Locale;

/**
 * Implementing InterstitialAdListener lets loadInterstitialAdFB pass this activity to
 * setAdListener, so the ad callbacks at the end of the class run here.
 */
public class DetailsActitity extends AppCompatActivity implements InterstitialAdListener {
    ImageView network_provider;
    TextView location_name;
    DBAdapters dbAdapter;
    /**
     * Starting coordinates equal the Andhra Pradesh branch values; each map click overwrites both
     * before they are used.
     */
    double longitude = 80.64;
    double latitude = 16.50;
    /**
     * Cursor from get_details, read only at its first row: column 3 holds the carrier name
     * compared against logo names and column 4 the telecom region text; it stays open until
     * onDestroy.
     */
    Cursor c;
    Button show_map;
    private InterstitialAd interstitialAd_fb;

    /**
     * Placement ID passed to the interstitial constructor in loadInterstitialAdFB.
     */
    public static final String interstitialIDFB = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
    /**
     * Placement ID passed to the banner AdView created in onCreate.
     */
    public static final String bannerIDFB = "YOUR_FB_BANNER_PLACEMENT_ID";


    com.google.android.gms.ads.AdView mAdView;

    private AdView adViewFB;

    /**
     * Builds a new interstitial on the application context and registers the listener before
     * loadAd, so onAdLoaded or onError is sure to reach this activity; onCreate calls it once.
     */
    private void loadInterstitialAdFB() {
        interstitialAd_fb = new InterstitialAd(getApplicationContext(), interstitialIDFB);
        interstitialAd_fb.setAdListener(this);
        interstitialAd_fb.loadAd();


    }

    /**
     * Both ad objects, the cursor and the database are released before the activity is torn down;
     * the null checks cover an onCreate that stopped before creating them.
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
            // The cursor is closed before the database that backs it, since reading or closing a
            // cursor after its database closes can fail.
            c.close();
            dbAdapter.close();
        }
        super.onDestroy();

    }

    /**
     * Returns true when any network the ConnectivityManager reports has type name WIFI or MOBILE,
     * ignoring case, and is connected; other types are ignored. For example, Wi-Fi disconnected
     * and mobile connected gives false || true = true.
     */
    public static boolean haveNetworkConnection(Context cntx) {
        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;

        ConnectivityManager cm = (ConnectivityManager) cntx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] netInfo = cm.getAllNetworkInfo();

        for (NetworkInfo ni : netInfo) {

            // Flags are only ever set, never cleared, so a single connected entry of either type
            // is enough whatever the order of the array.
            if (ni.getTypeName().equalsIgnoreCase("WIFI"))
                if (ni.isConnected())
                    haveConnectedWifi = true;
            if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
                if (ni.isConnected())
                    haveConnectedMobile = true;
        }
        return haveConnectedWifi || haveConnectedMobile;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById below, or those lookups return null.
        setContentView(R.layout.activity_details_actitity);
        // Interstitial loading starts before the rest of the setup; it is shown whenever
        // onAdLoaded fires, independent of the lookup below.
        loadInterstitialAdFB();
        // The banner is created at the 50-height size, added to details_relative, then asked to
        // load.
        adViewFB = new AdView(this, bannerIDFB, AdSize.BANNER_HEIGHT_50);


        RelativeLayout layout = (RelativeLayout) findViewById(R.id.details_relative);

        // Add the ad view to your activity layout
        layout.addView(adViewFB);

        // Request an ad
        adViewFB.loadAd();
        // The layout params of details_relative get the fb_ad_height dimension when a Wi-Fi or
        // mobile connection is up and 0 otherwise, checked once at creation.
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) layout.getLayoutParams();
        if (haveNetworkConnection(getApplicationContext())) {
            params1.height = (int) getResources().getDimension(R.dimen.fb_ad_height);
        } else {
            params1.height = 0;
        }

        show_map = (Button) findViewById(R.id.show_map);
        // The handler reads c, which is assigned later in onCreate; a click can only arrive after
        // onCreate returns, so the cursor is set by then.
        show_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Map the telecom region to approximate coordinates
                if (c.getCount() > 0) {
                    // Moves to the first row before reading, since only that row is used and the
                    // cursor may be positioned before it.
                    c.moveToFirst();
                    // The match ignores case but not spacing, so each literal must equal the
                    // stored column 4 text space for space. Example: "delhi telecom region"
                    // matches the Delhi branch and gives 28.6139, 77.209.
                    if (c.getString(4).toString().equalsIgnoreCase("Andhra Pradesh Telecom Region")) {
                        latitude = 16.50;
                        longitude = 80.64;
                    } else if (c.getString(4).toString().equalsIgnoreCase("WestBengal Telecom Region")) {
                        latitude = 22.5667;
                        longitude = 88.3667;
                    } else if (c.getString(4).toString().equalsIgnoreCase("Uttar Pradesh(W) & Uttarakhand Telecom Region")) {
                        // Both Uttar Pradesh regions share one point, as do Mumbai with
                        // Maharashtra and Kolkata with WestBengal.
                        latitude = 26.85;
                        longitude = 80.91;
                    } else if (c.getString(4).toString().equalsIgnoreCase("Uttar Pradesh(E) Telecom Region")) {
                        latitude = 26.85;
                        longitude = 80.91;
                    } else if (c.getString(4).toString().equalsIgnoreCase("TamilNadu Telecom Region")) {
                        latitude = 13.09;
                        longitude = 80.27;
                    } else if (c.getString(4).toString().equalsIgnoreCase("Rajasthan Telecom Region")) {
                        latitude = 26.5727;
                        longitude = 73.8390;
                    } else if (c.getString(4).toString().equalsIgnoreCase("Punjab Telecom Region")) {
                        latitude = 30.79;
                        longitude = 76.78;
                    } else if (c.getString(4).toString().equalsIgnoreCase("Orissa Telecom Region")) {
                        latitude =  20.15;
                        longitude = 85.50;
                    } else if (c.getString(4).toString().equalsIgnoreCase("NorthEastIndia Telecom Region")) {
                        latitude = 26.0;
                        longitude = 92.70;
                    }
                    else if (c.getString(4).toString().equalsIgnoreCase("Mumbai  Telecom Region")) {
                        latitude = 18.9750;
                        longitude = 72.8258;
                    } else if (c.getString(4).toString().equalsIgnoreCase("Maharashtra Telecom Region")) {
                        latitude = 18.9750;
                        longitude = 72.8258;
                    } else if (c.getString(4).toString().equalsIgnoreCase("Madhya Pradesh & Chhattisgarh Telecom  Region")) {
                        latitude = 23.250;
                        longitude = 77.417;
                    } else if (c.getString(4).toString().equalsIgnoreCase("Kolkata Telecom Region")) {
                        latitude = 22.5667;
                        longitude = 88.3667;
                    } else if (c.getString(4).toString().equalsIgnoreCase("Kerala Telecom Region")) {
                        latitude = 8.5074;
                        longitude = 76.9730;
                    } else if (c.getString(4).toString().equalsIgnoreCase("Karnataka Telecom Region")) {
                        latitude = 12.9702;
                        longitude = 77.5603;
                    } else if (c.getString(4).toString().equalsIgnoreCase("Jammu&Kashmir Telecom Region")) {
                        latitude = 33.45;
                        longitude = 76.24;
                    }else if (c.getString(4).toString().equalsIgnoreCase("Himachal Pradesh Telecom Region")) {
                        latitude = 31.1033;
                        longitude = 77.1722;
                    }
                    else if (c.getString(4).toString().equalsIgnoreCase("Haryana Telecom Region")) {
                        latitude =30.73;
                        longitude = 76.78;
                    }
                    else if (c.getString(4).toString().equalsIgnoreCase("Gujarat Telecom Region")) {
                        latitude = 23.2167;
                        longitude = 72.6833;
                    }
                    else if (c.getString(4).toString().equalsIgnoreCase("Delhi Telecom Region")) {
                        latitude = 28.6139;
                        longitude = 77.209;
                    }
                    else if (c.getString(4).toString().equalsIgnoreCase("Chennai Telecom Region")) {
                        latitude = 13.0827;
                        longitude = 80.2707;
                    } else if (c.getString(4).toString().equalsIgnoreCase("Bihar & Jharkhand Telecom Region")) {
                        latitude = 25.370;
                        longitude =85.130;
                    } else if (c.getString(4).toString().equalsIgnoreCase("Assam Telecom Region")) {
                        latitude =26.14;
                        longitude = 91.770;
                    } else {
                        // A region text that matches no branch falls back to 21, 78.
                        latitude = 21;
                        longitude = 78;
                    }
                } else {
                    // With no rows the same 21, 78 fallback is used, so the map still opens.
                    latitude = 21;
                    longitude = 78;
                }
                if (c.getCount() > 0) {


                    // Locale.ENGLISH keeps a dot as the decimal separator and %f prints six
                    // decimals, so the Delhi case yields geo:28.613900,77.209000.
                    String uri = String.format(Locale.ENGLISH, "geo:%f,%f", latitude, longitude);
                    Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                            Uri.parse(uri));
                    // FLAG_ACTIVITY_NEW_TASK is required because the map activity is started from
                    // the application context rather than from an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getApplicationContext().startActivity(intent);
                    // The details screen is closed once the map intent has been handed off.
                    finish();
                } else {
                    String uri = String.format(Locale.ENGLISH, "geo:%f,%f", latitude, longitude);
                    Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                            Uri.parse(uri));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getApplicationContext().startActivity(intent);
                    finish();
                }
            }
        });
        network_provider = (ImageView) findViewById(R.id.network_provider);
        location_name = (TextView) findViewById(R.id.location);
        // The database is created, then opened, then queried; get_details needs the opened
        // database.
        dbAdapter = new DBAdapters(getApplicationContext());
        dbAdapter.createDatabase();
        dbAdapter.open();
        // Both static fields must be set by MobileNumberLocatorActivity before this activity
        // starts, and country_code_value must not be null because equalsIgnoreCase is called on it
        // in every branch test.
        c = dbAdapter.get_details(MobileNumberLocatorActivity.mobile, MobileNumberLocatorActivity.country_code_value);
        // A country code value that matches none of the branches below sets neither the logo nor
        // the location text.
        if (MobileNumberLocatorActivity.country_code_value.equalsIgnoreCase("91")) {
            if (c.getCount() > 0) {
                // With rows present but a null mobile, a fixed default logo is shown without
                // reading the cursor, and the location text is left as it is.
                if (MobileNumberLocatorActivity.mobile == null) {
                    network_provider.setImageResource(R.drawable.idea);
                } else {
                    c.moveToFirst();
                    // Carrier names are compared ignoring case, in order, and the first match
                    // wins; a name matching no branch ends at the notavailable drawable.
                    if (c.getString(3).toString().equalsIgnoreCase("idea")) {
                        network_provider.setImageResource(R.drawable.idea);
                    } else if (c.getString(3).toString().equalsIgnoreCase("airtel")) {
                        network_provider.setImageResource(R.drawable.airtel);
                    } else if (c.getString(3).toString().equalsIgnoreCase("vodafone")) {
                        network_provider.setImageResource(R.drawable.vodafone);
                    } else if (c.getString(3).toString().equalsIgnoreCase("aircel")) {
                        network_provider.setImageResource(R.drawable.aircel);
                    } else if (c.getString(3).toString().equalsIgnoreCase("RELIANCE CDMA")) {
                        network_provider.setImageResource(R.drawable.relliance);
                    } else if (c.getString(3).toString().equalsIgnoreCase("CELLONE GSM")) {
                        network_provider.setImageResource(R.drawable.cellone);
                    } else if (c.getString(3).toString().equalsIgnoreCase("LOOP MOBILE")) {
                        network_provider.setImageResource(R.drawable.loop);
                    } else if (c.getString(3).toString().equalsIgnoreCase("TATA INDICOM")) {
                        network_provider.setImageResource(R.drawable.tataindicom);
                    } else if (c.getString(3).toString().equalsIgnoreCase("DATACOM")) {
                        network_provider.setImageResource(R.drawable.datacom);
                    } else if (c.getString(3).toString().equalsIgnoreCase("ETISALAT")) {
                        network_provider.setImageResource(R.drawable.etisalat);
                    } else if (c.getString(3).toString().equalsIgnoreCase("DOLPHIN")) {
                        network_provider.setImageResource(R.drawable.dolphin);
                    } else if (c.getString(3).toString().equalsIgnoreCase("RELIANCE GSM")) {
                        network_provider.setImageResource(R.drawable.relliance);
                    } else if (c.getString(3).toString().equalsIgnoreCase("UNINOR")) {
                        network_provider.setImageResource(R.drawable.uninor);
                    } else if (c.getString(3).toString().equalsIgnoreCase("S TEL")) {
                        network_provider.setImageResource(R.drawable.stel);
                    } else if (c.getString(3).toString().equalsIgnoreCase("MTS CDMA")) {
                        network_provider.setImageResource(R.drawable.mts);
                    } else if (c.getString(3).toString().equalsIgnoreCase("TATA DOCOMO")) {
                        network_provider.setImageResource(R.drawable.docomo);
                    } else if (c.getString(3).toString().equalsIgnoreCase("CELLONE GSM")) {
                        network_provider.setImageResource(R.drawable.cellone);
                    } else if (c.getString(3).toString().equalsIgnoreCase("PING CDMA")) {
                        network_provider.setImageResource(R.drawable.ping);
                    } else if (c.getString(3).toString().equalsIgnoreCase("SPICE")) {
                        network_provider.setImageResource(R.drawable.spice);
                    } else if (c.getString(3).toString().equalsIgnoreCase("T24 (BIG BAZAAR)")) {
                        network_provider.setImageResource(R.drawable.t24);
                    } else if (c.getString(3).toString().equalsIgnoreCase("VIRGIN MOBILE GSM")) {
                        network_provider.setImageResource(R.drawable.virgin);
                    } else if (c.getString(3).toString().equalsIgnoreCase("WIND")) {
                        network_provider.setImageResource(R.drawable.wind);
                    } else if (c.getString(3).toString().equalsIgnoreCase("H3G")) {
                        network_provider.setImageResource(R.drawable.h3g);
                    } else if (c.getString(3).toString().equalsIgnoreCase("Mobilink")) {
                        network_provider.setImageResource(R.drawable.mobilink);
                    } else if (c.getString(3).toString().equalsIgnoreCase("Zong")) {
                        network_provider.setImageResource(R.drawable.zong);
                    } else if (c.getString(3).toString().equalsIgnoreCase("SCOM")) {
                        network_provider.setImageResource(R.drawable.scom);
                    } else if (c.getString(3).toString().equalsIgnoreCase("Isle of Man")) {
                        network_provider.setImageResource(R.drawable.ilse);
                    } else if (c.getString(3).toString().equalsIgnoreCase("Comcel")) {
                        network_provider.setImageResource(R.drawable.comcel);
                    } else if (c.getString(3).toString().equalsIgnoreCase("DiGi")) {
                        network_provider.setImageResource(R.drawable.digi);
                    } else if (c.getString(3).toString().equalsIgnoreCase("RighTel")) {
                        network_provider.setImageResource(R.drawable.rightel);
                    } else if (c.getString(3).toString().equalsIgnoreCase("MTN Irancell")) {
                        network_provider.setImageResource(R.drawable.irn);
                    } else {
                        network_provider.setImageResource(R.drawable.notavailable);
                    }
                    // The location text shows column 4 of the same first row, whatever logo was
                    // chosen.
                    location_name.setText(c.getString(4).toString());
                }
            } else {
                // An empty result for this country code gets a dialog instead of details; pressing
                // OK cancels it and finishes this activity.
                AlertDialog.Builder b = new AlertDialog.Builder(this);
                b.setTitle("Location");
                b.setMessage("Please enter a Valid mobile number");
                b.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        finish();
                    }
                });
                AlertDialog ad = b.create();
                ad.show();
            }
        } else if (MobileNumberLocatorActivity.country_code_value.equalsIgnoreCase("92")) {
            // Codes other than 91 show a fixed country label first, then choose a logo from column
            // 3 out of a shorter list.
            location_name.setText("Pakisthan");
            if (c.getCount() > 0) {
                c.moveToFirst();

                if (c.getString(3).toString().equalsIgnoreCase("Mobilink")) {
                    network_provider.setImageResource(R.drawable.mobilink);

                } else if (c.getString(3).toString().equalsIgnoreCase("Zong")) {
                    network_provider.setImageResource(R.drawable.zong);

                } else if (c.getString(3).toString().equalsIgnoreCase("SCOM")) {
                    network_provider.setImageResource(R.drawable.scom);

                } else {

                    network_provider.setImageResource(R.drawable.notavailable);
                }


            } else {
                network_provider.setImageResource(R.drawable.notavailable);
            }

        } else if (MobileNumberLocatorActivity.country_code_value.equalsIgnoreCase("64")) {
            location_name.setText("New  Zealand");
            if (c.getCount() > 0) {
                c.moveToFirst();
                // For this code and the next four, a carrier that matches no branch leaves the
                // image view as the layout set it; only an empty cursor forces the notavailable
                // drawable.
                if (c.getString(3).toString().equalsIgnoreCase("Vodafone")) {
                    network_provider.setImageResource(R.drawable.vodafone);

                }


            } else {
                network_provider.setImageResource(R.drawable.notavailable);
            }
        } else if (MobileNumberLocatorActivity.country_code_value.equalsIgnoreCase("60")) {
            location_name.setText("Malaysia");
            if (c.getCount() > 0) {

                c.moveToFirst();
                if (c.getString(3).toString().equalsIgnoreCase("DiGi")) {

                    network_provider.setImageResource(R.drawable.digi);

                }


            } else {
                network_provider.setImageResource(R.drawable.notavailable);
            }
        } else if (MobileNumberLocatorActivity.country_code_value.equalsIgnoreCase("57")) {
            location_name.setText("Columbia");
            if (c.getCount() > 0) {
                c.moveToFirst();


                if (c.getString(3).toString().equalsIgnoreCase("Comcel")) {
                    network_provider.setImageResource(R.drawable.comcel);

                }

            } else {
                network_provider.setImageResource(R.drawable.notavailable);
            }
        } else if (MobileNumberLocatorActivity.country_code_value.equalsIgnoreCase("44")) {
            location_name.setText("United Kingdom");
            if (c.getCount() > 0) {
                c.moveToFirst();

                if (c.getString(3).toString().equalsIgnoreCase("Isle of Man")) {
                    network_provider.setImageResource(R.drawable.ilse);

                }


            } else {
                network_provider.setImageResource(R.drawable.notavailable);
            }
        } else if (MobileNumberLocatorActivity.country_code_value.equalsIgnoreCase("39")) {
            location_name.setText("Italy");
            if (c.getCount() > 0) {
                c.moveToFirst();

                if (c.getString(3).toString().equalsIgnoreCase("WIND")) {
                    network_provider.setImageResource(R.drawable.wind);

                } else if (c.getString(3).toString().equalsIgnoreCase("TIM")) {
                    // "TIM" is matched on purpose but mapped to the notavailable drawable.
                    network_provider.setImageResource(R.drawable.notavailable);

                } else if (c.getString(3).toString().equalsIgnoreCase("Vodafone")) {
                    network_provider.setImageResource(R.drawable.vodafone);

                } else if (c.getString(3).toString().equalsIgnoreCase("H3G")) {
                    network_provider.setImageResource(R.drawable.h3g);

                }


            } else {
                network_provider.setImageResource(R.drawable.notavailable);
            }
        } else if (MobileNumberLocatorActivity.country_code_value.equalsIgnoreCase("98")) {
            location_name.setText("Iran");
            if (c.getCount() > 0) {
                c.moveToFirst();

                if (c.getString(3).toString().equalsIgnoreCase("RighTel")) {
                    network_provider.setImageResource(R.drawable.rightel);

                } else if (c.getString(3).toString().equalsIgnoreCase("MTN Irancell")) {
                    network_provider.setImageResource(R.drawable.irn);

                } else if (c.getString(3).toString().equalsIgnoreCase("SCOM")) {
                    network_provider.setImageResource(R.drawable.scom);

                } else {
                    network_provider.setImageResource(R.drawable.notavailable);
                }


            } else {
                network_provider.setImageResource(R.drawable.notavailable);
            }
            // For this code the fixed label is replaced by the column 4 text whenever rows exist.
            if (c.getCount() > 0) {
                location_name.setText(c.getString(4).toString());

            }

        }
    }

@Override
public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated main menu visible.
        return true;
        }

@Override
public boolean onOptionsItemSelected(MenuItem item) {

    // Every menu item, whatever its id, opens SettingsActivity with request code 0 and the
    // selection counts as handled.
    Intent myIntent = new Intent(getApplicationContext(), SettingsActivity.class);
    startActivityForResult(myIntent, 0);
    return true;
}

    /**
     * The displayed, dismissed and clicked callbacks are required by InterstitialAdListener and
     * deliberately do nothing.
     */
    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {

            // When the Facebook interstitial fails to load, mobileCore is initialized for
            // interstitial units with debug logging and its interstitial is shown instead; this
            // runs again on every error callback.
            MobileCore.init(this, "YOUR_MOBILECORE_DEV_HASH", MobileCore.LOG_TYPE.DEBUG, MobileCore.AD_UNITS.INTERSTITIAL);
            MobileCore.showInterstitial(this, null);


    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The interstitial is shown as soon as it finishes loading, so it can appear over the
        // details at any point after onCreate.
        interstitialAd_fb.show();


    }

    @Override
    public void onAdClicked(Ad ad) {

    }
}
