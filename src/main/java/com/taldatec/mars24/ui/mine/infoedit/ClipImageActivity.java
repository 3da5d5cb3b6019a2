/*
 * Lets the user crop a picture from a file path and make it the logged-in user's avatar. start
 * passes the path as the "path" extra. onCreate reads the file's EXIF rotation, decodes a
 * downsampled bitmap, turns it upright if needed and shows it in ClipImageLayout, or closes the
 * screen if decoding fails. The OK button runs uploadClippedImage, which chains clipping,
 * compression and two network calls in one RxJava pipeline started off the main thread; any other
 * button closes the screen. onDestroy recycles the latest bitmap and disposes the running request.
 */
package com.taldatec.mars24.ui.mine.infoedit;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.taldatec.mars24.R;
import com.taldatec.mars24.app.MarsApplication;
import com.taldatec.mars24.base.BaseResult;
import com.taldatec.mars24.base.rxbase.RxHelper;
import com.taldatec.mars24.data.api.RetrofitClient;
import com.taldatec.mars24.data.bean.LocalUser;
import com.taldatec.mars24.utils.BitmapUtils;
import com.taldatec.mars24.utils.LogUtils;
import com.taldatec.mars24.utils.ToastUtils;
import com.taldatec.mars24.view.ClipImageLayout;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import top.zibin.luban.Luban;

public class ClipImageActivity extends Activity implements View.OnClickListener {
    private static final String TAG = ClipImageActivity.class.getSimpleName();
    private ClipImageLayout clipImageLayout = null;
    /**
     * Replaced in turn by decodeSampledBitmap, rotateBitmap and saveClippedImage; onDestroy
     * recycles whatever it holds last.
     */
    private Bitmap bitmap;
    private Button okButton;
    private LinearLayout backgroundLayout;
    private ProgressDialog progressDialog;
    private Disposable disposable;

    /**
     * Opens the crop screen for the image file at path; onCreate reads it back under the same
     * "path" key.
     */
    public static void start( Activity activity ,  String path) {
        Intent intent = new Intent(activity, ClipImageActivity.class);
        intent.putExtra("path", path);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crop_image_layout);

        clipImageLayout = (ClipImageLayout) findViewById(R.id.clipImageLayout);
        String path = getIntent().getStringExtra("path");
        // Rotation is read from the file before decoding because the decoded bitmap carries no
        // EXIF data.
        int angle = readRotationDegrees(path);
        bitmap = decodeSampledBitmap(path);
        // A null path or an undecodable file gives null, and the screen closes without showing an
        // image.
        if (bitmap == null) {
            finish();
        } else {
            if (angle == 0) {
                clipImageLayout.setImageBitmap(bitmap);
            } else {
                // rotateBitmap recycles the unrotated bitmap and stores the upright copy in the
                // field, so onDestroy frees the bitmap that is shown.
                clipImageLayout.setImageBitmap(rotateBitmap(angle, bitmap));
            }
        }

        okButton = (Button) findViewById(R.id.okBtn);
        okButton.setOnClickListener(this);
        findViewById(R.id.cancleBtn).setOnClickListener(this);
        backgroundLayout = (LinearLayout) findViewById(R.id.rl_background);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bitmap != null) {
            bitmap.recycle();
        }
        bitmap = null;
        // Disposing stops the pending pipeline, so its callbacks no longer run against the
        // destroyed activity.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.okBtn) {
            uploadClippedImage();
        } else {
            finish();
        }
    }

    /**
     * The order is clip and save, compress, multipart upload, then modifyIcon with the returned
     * URL. The local user changes and the screen closes only after both calls succeed. A failure
     * at either call closes the dialog, shows a toast and keeps the screen open. The dialog is
     * cancelable so the user can close it. The second call replaces the first in disposable, so
     * onDestroy disposes whichever is running.
     */
    private void uploadClippedImage() {
        final LocalUser user = MarsApplication.getLoginUser();
        progressDialog = ProgressDialog.show(ClipImageActivity.this, "提示", "正在上传");
        progressDialog.setCancelable(true);
        disposable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe( ObservableEmitter<String> e){
                // Runs on the io scheduler because of subscribeOn below, so clipping and writing
                // the JPEG stay off the main thread.
                String path = saveClippedImage();
                e.onNext(path);
                e.onComplete();
            }
        }).map(new Function<String, String>() {

            @Override
            public String apply(String s) throws IOException {
                LogUtils.log("上传头像压缩前的大小 --- " + new File(s).length());
                // Luban compresses the single clipped file; ignoreBy(200) sets the size in KB
                // below which the file is left uncompressed.
                Luban.Builder builder = Luban.with(ClipImageActivity.this).load(s);
                // Output goes to the app's external cache only when external storage is mounted;
                // otherwise Luban's default directory is used.
                if( Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
                    builder.setTargetDir(MarsApplication.getContext().getExternalCacheDir().getAbsolutePath());
                }
                List<File> list = builder.ignoreBy(200).get();
                // One input gives one output, so the first entry is the compressed path; an
                // IOException here reaches the error consumer below.
                return list.get(0).getAbsolutePath();
            }
        }).flatMap(new Function<String, ObservableSource<BaseResult>>() {
            @Override
            public ObservableSource<BaseResult> apply( String path) {
                // The credentials travel as a JSON string in the data part, alongside the type
                // part and the file part.
                Map<String, Object> map = new HashMap<>();
                map.put("passportid", user.getPassportId());
                map.put("token", user.getToken());
                MultipartBody body = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("data", new JSONObject(map).toString())
                        .addFormDataPart("type", "user")
                        .addFormDataPart("uploadFile", new File(path).getName(), RequestBody.create(MediaType.parse("image/*"), new File(path)))
                        .build();
                LogUtils.log("上传头像压缩后的大小 --- " + new File(path).length());

                // Service index 0 handles the upload; the icon update below uses index 1.
                return RetrofitClient.getService(0).uploadPicture(body);

            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseResult>() {
            @Override
            public void accept( final BaseResult baseResult) {

                // Sends the uploaded URL from baseResult.obj, cast to String, with the same
                // passport id and token that the upload used.
                disposable = RetrofitClient.getService(1).updateUserIcon(user.getPassportId(), user.getToken(), (String) baseResult.obj).compose(RxHelper.transform()).subscribe(new Consumer<String>() {
                    @Override
                    public void accept( String s) {
                        user.setIconUrl((String) baseResult.obj);
                        MarsApplication.setLoginUser(user);
                        // The dialog is dismissed before finish so that it is not left attached to
                        // a closing window.
                        if (progressDialog != null) progressDialog.dismiss();
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept( Throwable throwable) {
                        if (progressDialog != null) progressDialog.dismiss();
                        ToastUtils.show("上传失败，请重试");
                        Log.e(TAG, "修改头像: "+throwable.getMessage(),throwable );
                    }
                });
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept( Throwable throwable) {
                if (progressDialog != null) progressDialog.dismiss();
                ToastUtils.show("上传失败，请重试");
                Log.e(TAG, "上传头像: "+throwable.getMessage(),throwable );
            }
        });

    }

    /**
     * Decodes in two passes: the first reads only the dimensions, and the second decodes with
     * inSampleSize set to the smaller of the two ratios against 500 pixels. For a 4000x3000 image
     * the ratios are 8 and 6, so 6 is chosen; BitmapFactory rounds this down to 4, which gives
     * 1000x750. If either side is under 500, that ratio is 0, BitmapFactory treats it as 1, and
     * the image is decoded at full size.
     */
    private Bitmap decodeSampledBitmap(String path) {
        if (path == null) {
            return null;
        }
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        options.inJustDecodeBounds = false;
        //避免OOM
        int requireWidth = 500;
        int requireHeight = 500;
        int widthRatio = options.outWidth / requireWidth;
        int heightRatio = options.outHeight / requireHeight;
        options.inSampleSize = widthRatio >= heightRatio ? heightRatio : widthRatio;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Replaces the bitmap field with the crop from ClipImageLayout and writes it through
     * BitmapUtils.saveAsJpeg under the fixed name clip_temp.jpg, so every upload reuses that file
     * name.
     */
    private String saveClippedImage() {

        bitmap = clipImageLayout.clip();
        File file = BitmapUtils.saveAsJpeg(bitmap, "clip_temp.jpg");
        return file.getAbsolutePath();
    }

    /**
     * Maps the EXIF orientation tag to 90, 180 or 270 degrees. Every other value, including
     * mirrored orientations and a missing tag, gives 0. A file that cannot be read also gives 0,
     * after its stack trace is printed.
     */
    private int readRotationDegrees(String path) {
        int rotation = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotation;
    }

    /**
     * 修正旋转
     */
    private Bitmap rotateBitmap(int angle, Bitmap bitmapOrg) {
        // postRotate turns the image clockwise, and createBitmap with this matrix swaps width and
        // height for 90 and 270, so 1000x750 becomes 750x1000.
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // The result goes into the field and the source is recycled afterwards, so callers must
        // use the returned bitmap and not bitmapOrg.
        bitmap = Bitmap.createBitmap(bitmapOrg, 0, 0, bitmapOrg.getWidth(), bitmapOrg.getHeight(), matrix, false);

        if (bitmapOrg != null) {
            bitmapOrg.recycle();
        }
        return bitmap;
    }
}
