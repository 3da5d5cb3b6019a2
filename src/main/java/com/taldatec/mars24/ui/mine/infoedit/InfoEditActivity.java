/*
 * Runs the profile edit screen. onResume refills nickname, introduction and avatar from the
 * application's local user every time, so edits made on other screens show on return. Row clicks
 * open either the photo dialog or the text editor. The dialog calls back takePhoto or
 * pickFromAlbum, and onActivityResult copies the chosen picture into a single cache file and
 * passes its path to ClipImageActivity.
 */
package com.taldatec.mars24.ui.mine.infoedit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.taldatec.mars24.R;
import com.taldatec.mars24.app.MarsApplication;
import com.taldatec.mars24.base.BaseActivity;
import com.taldatec.mars24.data.bean.LocalUser;
import com.taldatec.mars24.databinding.UserProfileBindingBase;
import com.taldatec.mars24.utils.ImageLoader;
import com.taldatec.mars24.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The profile screen: the avatar row offers camera or gallery (TakePhotoDialogFragment) and hands
 * the picture to ClipImageActivity; the nickname and introduction rows open ModifyInfoActivity.
 */
public class InfoEditActivity extends BaseActivity<UserProfileBindingBase> implements View.OnClickListener {
    /**
     * Request codes that tell onActivityResult which source the returned Intent came from.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_GALLERY = 2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_info_edit;
    }

    @Override
    protected Toolbar getToolBar() {
        return mViewBinding.toolbar;
    }

    @Override
    protected boolean isSetSwipeBack() {
        return false;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mViewBinding.modifyAvatarRow.setOnClickListener(this);
        mViewBinding.modifyNameRow.setOnClickListener(this);
        mViewBinding.modifySignRow.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read in onResume rather than initView, so the values are current after
        // ModifyInfoActivity or the crop screen returns.
        LocalUser user = MarsApplication.getLocalUser();
        mViewBinding.nicknameText.setText(user.getNickName());
        mViewBinding.descriptionText.setText(user.getIntroduce());
        ImageLoader.loadImage(this, mViewBinding.avatarImage, user.getIconUrl());
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void onClick(View v) {
        // Only the avatar row is compared here; every other clicked view counts as a text row, and
        // anything but the name row sends MODIFY_SIGN as MODIFY_TYPE.
        if (v == mViewBinding.modifyAvatarRow) {
            TakePhotoDialogFragment.newInstance().show(getSupportFragmentManager(), "TAKE_PHOTO");
        } else {
            Intent intent = new Intent(this, ModifyInfoActivity.class);
            intent.putExtra("MODIFY_TYPE", v == mViewBinding.modifyNameRow ? "MODIFY_NAME" : "MODIFY_SIGN");
            startActivity(intent);
        }
    }

    /** The dialog's camera row. */
    public void takePhoto() {
        // With no output URI, the camera app returns a small bitmap in the result's "data" extra,
        // which onActivityResult reads.
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    /** The dialog's gallery row. */
    public void pickFromAlbum() {
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_GALLERY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing Intent ends here, and the cache file is left untouched.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // Both sources write the same file in the cache directory, so each new pick replaces the
        // previous one before cropping.
        File file = new File(getCacheDir(), "avatar_source.jpg");
        try {
            if (requestCode == REQUEST_CAMERA) {
                Bitmap photo = (Bitmap) data.getExtras().get("data");
                try (OutputStream out = new FileOutputStream(file)) {
                    // Quality 100 is the highest JPEG setting.
                    photo.compress(Bitmap.CompressFormat.JPEG, 100, out);
                }
            } else if (requestCode == REQUEST_GALLERY) {
                Uri uri = data.getData();
                try (InputStream in = getContentResolver().openInputStream(uri);
                     OutputStream out = new FileOutputStream(file)) {
                    // Copies in 8192-byte chunks until read reports the end of the stream.
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
            } else {
                // An unknown request code returns before the crop screen is started.
                return;
            }
            // Reached only after the file has been written and try-with-resources has closed the
            // streams.
            ClipImageActivity.start(this, file.getAbsolutePath());
        } catch (Exception e) {
            // Any failure, such as a missing extra or an unreadable URI, is only logged, and the
            // crop screen does not open.
            LogUtils.e(e.toString());
        }
    }
}
