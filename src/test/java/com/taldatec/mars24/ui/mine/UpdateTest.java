/*
 * Checks when the app offers a new version against the build the test backend reports, both when
 * MainActivity starts and when the mine tab's update row is tapped. The installed version code is
 * set through Robolectric's package manager shadow, and the ignored version is kept in PrefsUtils
 * under INGORE_APK_VERSION. Each test waits for the latest ShadowDialog, reads its message view
 * and presses its buttons. The startup dialog must be dismissed before other dialogs can be told
 * apart.
 */
package com.taldatec.mars24.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.taldatec.mars24.R;
import com.taldatec.mars24.Screens;
import com.taldatec.mars24.TestBackend;
import com.taldatec.mars24.data.bean.UpdateBean;
import com.taldatec.mars24.ui.main.MainActivity;
import com.taldatec.mars24.utils.PrefsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J2: the new-version check at start (mars_xs0000 channel) and from the mine tab's row; the backend offers build 21. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    /**
     * The Robolectric application is shared by the preference reads and the package manager
     * shadow, so the app under test sees the same state.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() {
        // Restarted before every test, so each test begins from the backend's offered build 21.
        TestBackend.start();
    }

    private void installed(int versionCode) {
        // Overwrites the version code that the app reads for its own package, which lets a test
        // pretend a given build is installed without reinstalling.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = versionCode;
    }

    private static AlertDialog shownDialog() {
        // Dialogs appear after an asynchronous check, so this polls until one is both created and
        // showing; a dismissed earlier dialog does not count.
        assertTrue(Screens.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message(Dialog dialog) {
        // android.R.id.message is the TextView in which AlertDialog shows its message, so this
        // reads exactly the text the user sees.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void startOffersTheNewVersionAndIgnoresItOnCancel() {
        // setup() runs the lifecycle through resume, which is enough to start the update check
        // that opens the dialog.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog dialog = shownDialog();
        assertEquals("是否更新到最新版本？", message(dialog));
        assertTrue(main.isNeedUpdate());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.settle(20);
        assertFalse(dialog.isShowing());
        // Cancelling stores the offered build 21 as ignored, which is what stops a later start
        // from asking again.
        assertEquals(21, PrefsUtils.getInt(app, "INGORE_APK_VERSION"));
    }

    @Test
    public void mineRowOffersTheDownloadOrSaysItIsTheLatest() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // The startup offer is dismissed first; otherwise shownDialog() below would return it
        // instead of the row's own dialog.
        shownDialog().dismiss();
        ((BottomNavigationView) main.findViewById(R.id.bottomView)).setSelectedItemId(R.id.navigation_mine);
        View row = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) row = f.getView().findViewById(R.id.checkUpdate);
        }
        assertEquals(View.VISIBLE, row.getVisibility());
        // The dot is visible because build 21 is above the installed version.
        assertEquals("the offered build shows the dot", View.VISIBLE, row.findViewById(R.id.update_red).getVisibility());

        row.performClick();
        AlertDialog offer = shownDialog();
        assertEquals("发现新版本,是否更新？", message(offer));
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Accepting opens the download page through an ACTION_VIEW intent rather than downloading
        // inside the app.
        Intent download = Screens.nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertTrue(download.getDataString().startsWith("https://www.pgyer.com/"));

        // With build 21 installed the offered build is no longer newer, so the same row now
        // answers with a different message.
        installed(21);
        row.performClick();
        // The earlier offer dialog is still the latest until the new answer arrives, so this waits
        // for a different dialog before reading the message.
        assertTrue(Screens.waitUntil(() -> ShadowDialog.getLatestDialog() != offer));
        assertEquals("当前已是最新版本", message(shownDialog()));
    }

    /** The update is offered only above both the installed and the ignored version. */
    @Test
    public void offersOnlyABuildAboveTheInstalledAndTheIgnoredVersion() {
        // Installed 10 and ignored 12 give a threshold of 12, the larger of the two.
        installed(10);
        PrefsUtils.putInt(app, "INGORE_APK_VERSION", 12);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shownDialog().dismiss();
        // Pairs of build and expected offer (1 = offered): 9 through 12 are at or below the
        // threshold, and only 13 is above it.
        int[][] buildAndOffered = {{9, 0}, {10, 0}, {11, 0}, {12, 0}, {13, 1}};
        for (int[] c : buildAndOffered) {
            ShadowDialog.reset();
            // The build arrives as a JSON string, as the backend sends it, so the app's parsing of
            // the build is also exercised.
            main.showUpdate(new Gson().fromJson("{\"build\":\"" + c[0] + "\"}", UpdateBean.class));
            assertEquals("build " + c[0], c[1] == 1, main.isNeedUpdate());
            assertEquals("build " + c[0], c[1] == 1, ShadowDialog.getLatestDialog() != null);
        }
        // ignoring the offered build 13 stores it, so it is not offered again
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Lets the cancel handler store 13 as ignored before showUpdate is called again.
        Screens.settle(20);
        ShadowDialog.reset();
        main.showUpdate(new Gson().fromJson("{\"build\":\"13\"}", UpdateBean.class));
        assertFalse(main.isNeedUpdate());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
