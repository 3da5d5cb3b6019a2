/*
 * Tests profile editing against the test backend: changing the nickname and introduction,
 * replacing the avatar with a camera or gallery picture, and the length limits of both text
 * fields. Each text edit happens in a ModifyInfoActivity filled through save(), which types text
 * and taps finish. Results are checked three ways. The first is the toast. The second is the
 * profile screen after a pause and resume. The third is the account returned by a fresh login,
 * which reflects what the backend stored.
 */
package com.taldatec.mars24.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldatec.mars24.R;
import com.taldatec.mars24.Screens;
import com.taldatec.mars24.TestAccounts;
import com.taldatec.mars24.TestBackend;
import com.taldatec.mars24.app.MarsApplication;
import com.taldatec.mars24.data.bean.LocalUser;
import com.taldatec.mars24.ui.main.MainActivity;
import com.taldatec.mars24.ui.mine.infoedit.ClipImageActivity;
import com.taldatec.mars24.ui.mine.infoedit.InfoEditActivity;
import com.taldatec.mars24.ui.mine.infoedit.ModifyInfoActivity;
import com.taldatec.mars24.ui.mine.infoedit.TakePhotoDialogFragment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Profile editing: nickname and introduction (J36) and the avatar (J37). */
@RunWith(RobolectricTestRunner.class)
public class InfoEditTest {

    @Before
    public void startBackend() {
        TestBackend.start();
    }

    /**
     * Taps a profile row and builds the activity it started, so the edit screen gets exactly the
     * extras the profile screen chose for that row.
     */
    private static ModifyInfoActivity modify(InfoEditActivity info, int row) {
        info.findViewById(row).performClick();
        return Robolectric.buildActivity(ModifyInfoActivity.class, Screens.nextStartedActivity()).setup().get();
    }

    /**
     * The whole text is set in one call, so any length limit applies to the full string. Finish
     * then submits whatever the field holds after that limit.
     */
    private static void save(ModifyInfoActivity modify, String text) {
        ((EditText) modify.findViewById(R.id.et)).setText(text);
        modify.findViewById(R.id.tv_finish).performClick();
    }

    private static String shown(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void editsNicknameAndIntroductionFromTheMineTab() {
        // A freshly registered number keeps one test's edits out of another. Logging in first lets
        // the mine tab open the editable profile.
        String phone = TestAccounts.register();
        TestAccounts.login(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        ((BottomNavigationView) main.findViewById(R.id.bottomView)).setSelectedItemId(R.id.navigation_mine);
        // The MineFragment is found among the main screen's fragments, and only its infoEdit row
        // is tapped.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) f.getView().findViewById(R.id.infoEdit).performClick();
        }
        Intent edit = Screens.nextStartedActivity();
        assertEquals(InfoEditActivity.class.getName(), edit.getComponent().getClassName());
        ActivityController<InfoEditActivity> screen = Robolectric.buildActivity(InfoEditActivity.class, edit).setup();
        InfoEditActivity info = screen.get();

        ModifyInfoActivity name = modify(info, R.id.modifyName);
        assertEquals(main.getString(R.string.modify_name), shown(name, R.id.title));
        save(name, "新的昵称");
        // The save reply is asynchronous, so finishing is polled for before the toast is read.
        assertTrue(Screens.waitUntil(name::isFinishing));
        assertEquals("昵称修改成功", ShadowToast.getTextOfLatestToast());

        ModifyInfoActivity sign = modify(info, R.id.modifySign);
        assertEquals(main.getString(R.string.introduce), shown(sign, R.id.title));
        save(sign, "关注区块链");
        assertTrue(Screens.waitUntil(sign::isFinishing));
        assertEquals("简介修改成功", ShadowToast.getTextOfLatestToast());

        // The test expects the resumed profile screen to show the edited values, which the next
        // assertions read.
        screen.pause().resume();
        assertEquals("新的昵称", shown(info, R.id.nickName));
        assertEquals("关注区块链", shown(info, R.id.introduce));
        // Logging in again returns the account as the backend holds it. The checks below therefore
        // prove the edits were saved on the server and not only in the local user.
        LocalUser stored = TestAccounts.login(phone);
        assertEquals("新的昵称", stored.getNickName());
        assertEquals("关注区块链", stored.getIntroduce());
    }

    /** Taps a row of the avatar dialog and answers the system picker it starts with a picture. */
    private static Intent choose(InfoEditActivity info, int row, String action, Intent answer) {
        info.findViewById(R.id.modifyAvatar).performClick();
        Screens.settle(20);
        // The dialog is looked up by its fragment tag. Settling first lets the fragment
        // transaction commit, so the lookup does not return null.
        TakePhotoDialogFragment choice = (TakePhotoDialogFragment) info.getSupportFragmentManager().findFragmentByTag("TAKE_PHOTO");
        choice.getDialog().findViewById(row).performClick();
        // Each row must start a picker for a result, and the picker's action tells the camera from
        // the gallery.
        ShadowActivity.IntentForResult picker = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(action, picker.intent.getAction());
        // The answer is delivered as a successful result, as the picker would return it. The
        // profile screen must then write the picture to a file and start the cropper.
        shadowOf(info).receiveResult(picker.intent, Activity.RESULT_OK, answer);
        Intent clip = Screens.nextStartedActivity();
        assertEquals(ClipImageActivity.class.getName(), clip.getComponent().getClassName());
        // The path extra must name a non-empty file, so the picture has been written before the
        // cropper opens.
        assertTrue(new File(clip.getStringExtra("path")).length() > 0);
        return clip;
    }

    @Test
    public void changesTheAvatarWithACameraOrGalleryPicture() throws IOException {
        String phone = TestAccounts.register();
        TestAccounts.login(phone);
        ActivityController<InfoEditActivity> screen = Robolectric.buildActivity(InfoEditActivity.class).setup().visible();
        InfoEditActivity info = screen.get();
        // For ACTION_IMAGE_CAPTURE with no output URI, the picture comes back as a Bitmap in the
        // data extra; here it is a blank 640 by 480 one.
        Bitmap photo = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        choose(info, R.id.takePhoto, MediaStore.ACTION_IMAGE_CAPTURE, new Intent().putExtra("data", photo));
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "gallery.png");
        // ImageIO runs on the JVM under Robolectric and writes a real 800 by 600 PNG. The gallery
        // answer carries that file's Uri.
        ImageIO.write(new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB), "png", picture);
        Intent clip = choose(info, R.id.pickFromAlbum, Intent.ACTION_PICK, new Intent().setData(Uri.fromFile(picture)));

        // Only the gallery picture's cropper is opened and confirmed; the camera picture is
        // followed only as far as the cropper's start.
        ClipImageActivity crop = Robolectric.buildActivity(ClipImageActivity.class, clip).setup().visible().get();
        crop.findViewById(R.id.okBtn).performClick();
        assertTrue(Screens.waitUntil(crop::isFinishing));
        String icon = MarsApplication.getLocalUser().getIconUrl();
        // start() is called again only to read the backend's base URL. The uploaded icon must
        // point under its upload/user path.
        assertTrue(icon, icon.startsWith(TestBackend.start().baseUrl() + "upload/user"));
        try (InputStream served = new URL(icon).openStream()) {
            // Reading one byte proves that the backend serves the uploaded file at that URL.
            assertTrue(served.read() >= 0);
        }
        assertEquals(icon, TestAccounts.login(phone).getIconUrl());
        screen.pause().resume();
        // The avatar image loads asynchronously after resume, so the test polls until the view has
        // a drawable.
        assertTrue(Screens.waitUntil(() -> ((ImageView) info.findViewById(R.id.avatar)).getDrawable() != null));
    }

    /**
     * Builds the edit screen directly from a MODIFY_TYPE extra, without going through the profile
     * screen.
     */
    private static ModifyInfoActivity modify(String type) {
        return Robolectric.buildActivity(ModifyInfoActivity.class, new Intent().putExtra("MODIFY_TYPE", type)).setup().get();
    }

    /** Nicknames take 2 to 10 characters, introductions 1 to 50; longer input is cut while typing. */
    @Test
    public void nicknameAndIntroductionLengths() {
        TestAccounts.login();
        ModifyInfoActivity name = modify("MODIFY_NAME");
        // One character is below the nickname minimum of 2, so a toast appears and the screen
        // stays open.
        save(name, "火");
        assertEquals("昵称字数2-10", ShadowToast.getTextOfLatestToast());
        assertFalse(name.isFinishing());
        // Twelve characters are typed; the field keeps only the first 10 and the counter shows 10.
        // Since 10 is within range, the save succeeds and the screen finishes.
        save(name, "一二三四五六七八九十十一");
        assertEquals("一二三四五六七八九十", shown(name, R.id.et));
        assertEquals("10", shown(name, R.id.count));
        assertTrue(Screens.waitUntil(name::isFinishing));
        assertEquals("一二三四五六七八九十", MarsApplication.getLocalUser().getNickName());

        ModifyInfoActivity sign = modify("MODIFY_SIGN");
        save(sign, "");
        assertEquals("签名不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(sign.isFinishing());
        // A 50-element char array of NULs, with each NUL replaced by one character, gives exactly
        // 50 characters. One more is appended below to exceed the limit by one.
        String fifty = new String(new char[50]).replace('\0', '链');
        save(sign, fifty + "尾");
        assertEquals(fifty, shown(sign, R.id.et));
        assertTrue(Screens.waitUntil(sign::isFinishing));
        assertEquals(fifty, MarsApplication.getLocalUser().getIntroduce());

        ModifyInfoActivity left = modify("MODIFY_NAME");
        // The back button finishes the screen without saving, so isFinishing is true at once and
        // needs no polling.
        left.findViewById(R.id.back).performClick();
        assertTrue(left.isFinishing());
    }
}
