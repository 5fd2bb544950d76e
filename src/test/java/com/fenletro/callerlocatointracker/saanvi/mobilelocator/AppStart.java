/*
 * Holds the helpers every test starts the app with. connect sets which networks count as up, then
 * launch starts whatever activity the manifest marks as launcher, so changing the launcher changes
 * what all tests open. connect must come before launch, because screens read connectivity while
 * they are being created. The one test prints the visible view tree, by resource name and text,
 * for a quick look at the first screen.
 */
package com.fenletro.callerlocatointracker.saanvi.mobilelocator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The app's start in its host, Robolectric: `mvn -q test -Dtest=AppStart` starts the launcher
 * activity that the manifest names and prints what its screen holds. It is not part of the test
 * run; the tests start the app through it too.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /**
     * Names the host device's Wi-Fi and mobile networks as Android does (Robolectric's carry no
     * type name) and connects the chosen ones.
     */
    static void connect(boolean wifi, boolean mobile) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Every network that is not Wi-Fi is treated as mobile, so connect(false, true) turns on
        // all the others.
        for (NetworkInfo network : manager.getAllNetworkInfo()) {
            boolean isWifi = network.getType() == ConnectivityManager.TYPE_WIFI;
            // Set by reflection because the field has no setter; without it, code reading
            // getTypeName() would see no name.
            ReflectionHelpers.setField(network, "mTypeName", isWifi ? "WIFI" : "MOBILE");
            shadowOf(network).setConnectionStatus(isWifi ? wifi : mobile);
        }
    }

    /** Creates and shows the activity that the manifest's launcher intent resolves to. */
    static Activity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        // Resolved from the package, so it is null, and the next line throws, if the manifest
        // declares no launcher activity.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup() takes the activity through create, start and resume until it is visible.
        Activity activity = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName())
                .asSubclass(Activity.class), launcher).setup().get();
        // Runs tasks posted to the main thread during start-up, such as the interstitial's error
        // callback, before the activity is handed back.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void start() throws Exception {
        connect(true, false);
        Activity activity = launch();
        System.out.println("Started " + activity.getClass().getName() + " \"" + activity.getTitle() + "\"");
        print(activity.getWindow().getDecorView(), "  ");
    }

    private static void print(View view, String indent) {
        // A hidden view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        try {
            // A view without an id prints no name; an id made at run time has no entry and throws,
            // which leaves the name empty.
            id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException generated) {
            // an id made at run time has no name
        }
        CharSequence text = view instanceof TextView ? ((TextView) view).getText()
                : view instanceof Spinner ? String.valueOf(((Spinner) view).getSelectedItem()) : "";
        // Views with neither a name nor text are not printed, but their children are still
        // visited.
        if (!id.isEmpty() || text.length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + " " + id + " \"" + text + "\"");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
