/*
 * Checks with Robolectric that the main screen reacts to connectivity broadcasts. A lost network
 * opens a warning dialog, a returning network closes it, and the dialog's positive button leads to
 * the wireless settings. The helper network() changes what ConnectivityManager reports and then
 * broadcasts the change, so every step goes through the same path a real network change would
 * take.
 */
package com.taldatec.mars24.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

import com.taldatec.mars24.Screens;
import com.taldatec.mars24.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** J4: the main screen warns when the network drops and closes the warning when it returns. */
@RunWith(RobolectricTestRunner.class)
public class NetworkLossTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() {
        TestBackend.start();
    }

    /** The device's network goes to the given state and the system tells the apps. */
    private void network(NetworkInfo.State state) {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean connected = state == NetworkInfo.State.CONNECTED;
        // The active network is set before the broadcast so that a receiver querying
        // ConnectivityManager on CONNECTIVITY_ACTION reads the new state. CONNECTED maps to
        // DetailedState.CONNECTED and isConnected true; any other state maps to DISCONNECTED and
        // false.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, connected, state));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The test relies on this settle step to let the broadcast reach the activity, and the
        // dialog show or dismiss, before anything is asserted.
        Screens.settle(20);
    }

    @Test
    public void networkLossShowsTheWarningUntilTheNetworkReturns() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        network(NetworkInfo.State.DISCONNECTED);
        // Keeping a reference to the first warning means the check after reconnecting is on that
        // same dialog, not on a newer one.
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        assertTrue(Screens.shows(warning.getWindow().getDecorView(), "当前没有可用网络"));

        network(NetworkInfo.State.CONNECTED);
        assertFalse(warning.isShowing());

        network(NetworkInfo.State.DISCONNECTED);
        // A second loss yields a new latest dialog. The cast to the support AlertDialog is needed
        // to reach its positive button.
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(again.isShowing());
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle(20);
        // The next started activity is read from the main activity's shadow, so it is the main
        // screen that launched the settings intent.
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        assertFalse(again.isShowing());
    }
}
