/*
 * Renders bitmaps for sharing and saving: captureWebView snapshots a web view's whole content, and
 * shareImage builds a long share image on a new thread. shareImage decodes a top and a bottom
 * drawable, watermarks a copy of the top, renders two text blocks at the top image's width and
 * stacks the four pieces vertically. The stacked bitmap is written as PNG under PIC_DIR and the
 * pieces are recycled, then on the main thread the file is compressed before ShareCallback
 * receives one path string. The text renderers share one scheme of 60-pixel side margins on a
 * white background, and created bitmaps use RGB_565, which has no alpha.
 */
package com.taldatec.mars24.utils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Environment;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;
import android.webkit.WebView;

import com.taldatec.mars24.R;
import com.taldatec.mars24.app.MarsApplication;
import com.taldatec.mars24.utils.callback.CompressCallback;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;

public class BitmapUtils {

    /**
     * Resolved once when the class loads; both save methods create this directory on demand, write
     * every file into it, and delete any existing file with the same name first.
     */
    private static final String PIC_DIR = Environment.getExternalStorageDirectory() + "/mars/pic/";

    /**
     * Returns a bitmap sized to the web view's full measured content rather than only its visible
     * area, because the UNSPECIFIED specs let the view report its whole content size and layout
     * applies it. At RGB_565 each pixel costs two bytes, so a 1080 by 5000 page needs 10,800,000
     * bytes.
     */
    public static Bitmap captureWebView(WebView webView) {
        // 获取WebView对象的宽,高属性
        // 注意：获取WebView对象的cWidth和cHeight属性时，需要先测量WebView视图
        // 测量方法：调用WebView的measure()传入参数，即可完成对WebView视图的测量
        webView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        // 此时WebView对象的cWidth和cHeight属性才有值
        // 即webView进行测量之后，就有宽高的值，利用宽高值创建Bitmap对象就不会出错
        webView.layout(0, 0, webView.getMeasuredWidth(), webView.getMeasuredHeight());
        webView.setDrawingCacheEnabled(true);
        webView.buildDrawingCache();
        // 创建对应大小的bitmap
        Bitmap bitmap = Bitmap.createBitmap(webView.getMeasuredWidth(),
                webView.getMeasuredHeight(), Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        int iHeight = bitmap.getHeight();
        canvas.drawBitmap(bitmap, 0, iHeight, paint);
        // The view paints itself through this canvas into the bitmap, which is what fills the
        // returned pixels.
        webView.draw(canvas);
        return bitmap;
    }


    /**
     * Receives the outcome of shareImage as one string: 'compressedPath,originalPath' after
     * compression succeeds, the original path alone if compression fails, and an empty string if
     * the image could not be produced.
     */
    public interface ShareCallback {
        void onShareComplete(String result);
    }

    /**
     * 生成分享长图，保存并压缩后通过回调返回图片路径
     */
    public static void shareImage(final Context context,final String watermark, final String content, final ShareCallback shareCallback) {
        // The whole rendering pipeline runs inside subscribe on a new thread; an exception thrown
        // here, for example by a content string without brackets, reaches the error consumer below
        // instead of the caller.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) {

                // The title is everything after the first closing bracket: for '【Source】Headline'
                // it is 'Headline'. Without that bracket indexOf returns -1, so the whole content
                // becomes the title.
                String title = content.substring(content.indexOf("】") + 1);

                // Splitting on runs of either bracket turns '【Source】Headline' into ['', 'Source',
                // 'Headline']; only parts[1] is read later, so content must contain a bracketed
                // segment.
                String[] parts = content.split("[【】]+");

                // Screen size is the requested size for both drawables, so decodeSampledBitmap can
                // subsample them instead of loading them at full resolution.
                int screenWidth = ScreenUtils.getScreenWidth(MarsApplication.getContext());
                int screenHeight = ScreenUtils.getScreenHeight(MarsApplication.getContext());

                SoftReference<Bitmap> softReference = new SoftReference<>(
                        decodeSampledBitmap(context.getResources(), R.drawable.share_top, screenWidth,
                                screenHeight));

                // bitmapTop's width is reused for both text blocks and the canvas, so those pieces
                // line up at the same width.
                Bitmap bitmapTop = softReference.get();

                // addWatermark draws onto a new bitmap, so bitmapTop stays unchanged and is still
                // read for its width and height below.
                SoftReference<Bitmap> softReferenceCombine = new SoftReference<>(addWatermark(bitmapTop,watermark));

                Bitmap bitmapCombine = softReferenceCombine.get();

                SoftReference<Bitmap> softReferenceBottom = new SoftReference<>(
                        decodeSampledBitmap(context.getResources(), R.drawable.share_bottom, screenWidth,
                                screenHeight));

                Bitmap bitmapBottom = softReferenceBottom.get();

                SoftReference<Bitmap> softReferenceSource = new SoftReference<>(
                        createSourceTextBitmap(parts, bitmapTop.getWidth()));

                Bitmap bitmapSource = softReferenceSource.get();

                SoftReference<Bitmap> softReferenceText = new SoftReference<>(
                        createTextBitmap(title, bitmapTop.getWidth()));

                Bitmap bitmapText = softReferenceText.get();

                // Canvas height is the sum of the four pieces, and bitmapTop's height equals that
                // of the watermarked copy because addWatermark keeps the size. With heights 900
                // top, 200 bottom, 260 source and 400 text, the canvas is 1760 pixels tall.
                SoftReference<Bitmap> softReferenceBitmap = new SoftReference<>(
                        Bitmap.createBitmap(bitmapTop.getWidth(), bitmapTop.getHeight()
                                + bitmapBottom.getHeight()
                                + bitmapSource.getHeight()
                                + bitmapText.getHeight(),
                                Bitmap.Config.RGB_565));

                Bitmap bitmap = softReferenceBitmap.get();

                SoftReference<Bitmap> softReferenceFinal = new SoftReference<>(
                        combineBitmaps(bitmap, bitmapCombine, bitmapBottom, bitmapSource, bitmapText));

                // combineBitmaps returns its first argument, so finalBitmap and bitmap refer to
                // the same object.
                Bitmap finalBitmap = softReferenceFinal.get();

                LogUtils.d("最终bitmap 大小 --- " + finalBitmap.getByteCount());

                // The timestamp prefix gives each share its own file name, so saveAsPng's delete
                // of a same-named file does not normally remove an earlier share.
                File file = saveAsPng(finalBitmap, System.currentTimeMillis() + "share.png");

                // Recycling comes only after saveAsPng has written the pixels; passing both bitmap
                // and finalBitmap, the same object, does nothing extra because recycleBitmap skips
                // an already recycled bitmap.
                recycleBitmap(bitmapCombine);
                recycleBitmap(bitmapBottom);
                recycleBitmap(bitmapSource);
                recycleBitmap(bitmapText);
                recycleBitmap(bitmap);
                recycleBitmap(finalBitmap);

                // saveAsPng returns null when the write failed, and the error consumer reports it.
                if (file == null) {
                    emitter.onError(new IOException("share image not written"));
                    return;
                }
                // The path travels to the main thread, where the success consumer compresses it.
                emitter.onNext(file.getAbsolutePath());

            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer() {

                    @Override
                    public void accept(Object o) {
                        compressShare((String) o);
                    }


                    // Asks ImageCompressor to compress the saved PNG with 350 as its target size
                    // and maps each outcome to a callback string; every branch checks
                    // shareCallback for null first.
                    public void compressShare(final String path) {

                        LogUtils.d("未压缩前 ---" + String.valueOf(new File(path).length()));

                        ImageCompressor.compressImage(path, new CompressCallback() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                LogUtils.d("压缩后 ---" + file.getAbsolutePath() + "大小 --" + file.length());
                                if (shareCallback != null) {
                                    // Both paths are joined with a comma, compressed path first,
                                    // so a caller splits on ',' to get the compressed file and the
                                    // original.
                                    shareCallback.onShareComplete(new StringBuffer()
                                            .append(file.getAbsolutePath()).append(",")
                                            .append(path).toString());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (shareCallback != null) {
                                    // When compression fails the uncompressed PNG path is passed
                                    // alone, so the caller still gets a usable image.
                                    shareCallback.onShareComplete(path);
                                }
                            }
                        }, 350);

                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (shareCallback != null) {
                            // Failures from the rendering pipeline, including the IOException
                            // raised when saving fails, end here and report an empty string.
                            shareCallback.onShareComplete("");
                        }
                    }

                });
    }

    /**
     * 把顶部图、两段文字和底部图依次竖向拼接到画布上
     */
    private static Bitmap combineBitmaps(Bitmap bitmap, Bitmap cover, Bitmap bottomLine, Bitmap source, Bitmap label) {
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(cover, 0, 0, null);
        // Each piece starts where the previous one ends: with cover 900 and source 260 pixels
        // high, the label starts at y 1160 and, if the label is 400 high, the bottom image at y
        // 1560. The target must be at least the summed height, or lower pieces are clipped.
        canvas.drawBitmap(source, 0, cover.getHeight(), null);
        canvas.drawBitmap(label, 0, cover.getHeight() + source.getHeight(), null);
        canvas.drawBitmap(bottomLine, 0, cover.getHeight() + source.getHeight() + label.getHeight(), null);
        return bitmap;
    }

    /**
     * Lays the text out at 17sp in a StaticLayout 120 pixels narrower than width, wrapping with
     * 1.3 line spacing, and draws it at x 60 so 60 pixels stay free on each side. The bitmap is
     * the layout height plus 100: 40 pixels above the text and 60 below. width must exceed 120 for
     * the layout width to stay positive.
     */
    private static Bitmap createTextBitmap(String content, int width) {
        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.parseColor("#212121"));
        textPaint.setTextSize(DensityUtils.sp2px(MarsApplication.getContext(), 17));

        final StaticLayout title = new StaticLayout(content, textPaint, width - 120,
                Layout.Alignment.ALIGN_NORMAL, 1.3f, 0.0f, true);

        Bitmap textBitmap = Bitmap.createBitmap(width, title.getHeight() + 100, Bitmap.Config.RGB_565);
        Canvas textCanvas = new Canvas(textBitmap);
        Paint textPaintX = new Paint();
        textPaintX.setColor(Color.WHITE);
        // A new RGB_565 bitmap starts black, so the white rectangle paints the background before
        // any text is drawn.
        textCanvas.drawRect(0, 0, width, textBitmap.getHeight(), textPaintX);
        textCanvas.translate(60, 40);
        title.draw(textCanvas);

        return textBitmap;
    }

    // 绘制 parts[1] 的粗体文字，上方带一条分隔线
    private static Bitmap createSourceTextBitmap(String[] parts, int width) {
        TextPaint textPaint = new TextPaint(Paint.FAKE_BOLD_TEXT_FLAG);
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.parseColor("#212121"));
        textPaint.setTextSize(DensityUtils.sp2px(MarsApplication.getContext(), 20));

        // Same layout width as createTextBitmap but at 20sp with fake bold; parts must hold at
        // least two entries.
        final StaticLayout title = new StaticLayout(parts[1], textPaint, width - 120, Layout.Alignment.ALIGN_NORMAL, 1.3f, 0.0f, true);

        Bitmap textBitmap = Bitmap.createBitmap(width, title.getHeight() + 100, Bitmap.Config.RGB_565);
        Canvas textCanvas = new Canvas(textBitmap);

        Paint textPaintX = new Paint();
        textPaintX.setColor(Color.WHITE);
        textCanvas.drawRect(0, 0, width, textBitmap.getHeight(), textPaintX);


        // The same paint is reused in grey for a 2-pixel divider from y 20 to 22, inset 60 pixels
        // on both sides.
        textPaintX.setColor(Color.parseColor("#dedede"));
        textCanvas.drawRect(60, 20, width - 60, 22, textPaintX);

        // Text starts at y 80, leaving 58 pixels between divider and text and 20 below the text
        // within the extra 100 pixels.
        textCanvas.translate(60, 80);
        title.draw(textCanvas);

        return textBitmap;
    }

    /**
     * Returns a new bitmap of the source's size with the source drawn in and the watermark text
     * centred horizontally, its baseline 4dp above the bottom edge. For a width of 1080 and text
     * 300 pixels wide, the text starts at x 390.
     */
    private static Bitmap addWatermark(Bitmap mSrcBit,String watermark) {
        int mWidth = mSrcBit.getWidth(), mHeight = mSrcBit.getHeight();

        Bitmap mDestBit = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.RGB_565);

        Canvas cv = new Canvas(mDestBit);
        //添加文字水印
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#666666"));// 设置颜色
        paint.setTextSize(DensityUtils.sp2px(MarsApplication.getContext(), 16));// 设置字体大小
        paint.setAntiAlias(true);// 去锯齿
        //先将原始bitmap绘制到画布上
        cv.drawBitmap(mSrcBit, 0, 0, paint);

        Rect textBounds = new Rect();
        // The bounds give the rendered width of the watermark at this paint's size, which the
        // centring below needs; watermark must not be null.
        paint.getTextBounds(watermark,0, watermark.length(), textBounds);

        cv.drawText(watermark,
                (mWidth - textBounds.width())/2, mHeight - DensityUtils.dp2px(MarsApplication.getContext(), 4), paint);

        //保存所有元素
        cv.save(Canvas.ALL_SAVE_FLAG);
        cv.restore();
        return mDestBit;
    }

    /**
     * Writes the bitmap at JPEG quality 100 into PIC_DIR under name, after creating the directory
     * and deleting any file of that name. The bitmap is recycled only after compress and flush
     * succeed, so a caller must not draw it afterwards. The return sits in finally, so the stream
     * is closed before the File is returned.
     */
    public static File saveAsJpeg(Bitmap bitmap, String name) {
        FileOutputStream fos = null;
        File saveFile = new File(PIC_DIR);
        if (!saveFile.exists()) {
            saveFile.mkdirs();
        }
        saveFile = new File(PIC_DIR, name);
        if (saveFile.exists()) {
            saveFile.delete();
        }
        try {
            fos = new FileOutputStream(saveFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            bitmap.recycle();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return saveFile;
        }
    }

    /**
     * Unlike saveAsJpeg, this leaves the bitmap alive. The quality argument has no effect for PNG.
     * null is returned if writing failed.
     */
    public static File saveAsPng(Bitmap bitmap, String name) {
        FileOutputStream fos = null;
        File saveFile = new File(PIC_DIR);
        if (!saveFile.exists()) {
            saveFile.mkdirs();
        }
        saveFile = new File(PIC_DIR, name);
        if (saveFile.exists()) {
            saveFile.delete();
        }
        try {
            fos = new FileOutputStream(saveFile);
            // compress reports failure by returning false rather than throwing, so it is turned
            // into an IOException that reaches the catch which nulls the result.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                throw new IOException("not written: " + saveFile);
            }
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            saveFile = null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Returning from finally runs after close, so the caller gets either the written file
            // or null.
            return saveFile;
        }
    }

    /**
     * Null and already recycled bitmaps are skipped, so the same bitmap can be passed more than
     * once.
     */
    public static void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * Decodes in two passes: the first, with inJustDecodeBounds, reads only the image size, and
     * the second decodes pixels subsampled by inSampleSize. The factor is taken from the ratio on
     * the image's shorter side.
     */
    public static Bitmap decodeSampledBitmap(Resources res, int resId, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);

        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        // A 3000 wide by 4000 high image against a 1080 by 1920 request uses the width ratio,
        // round(3000 / 1080) = 3. A 2160 by 1080 image against the same request uses the height
        // ratio, round(1080 / 1920) = 1.
        if (height > reqHeight || width > reqWidth) {
            if (width > height) {
                inSampleSize = Math.round((float) height / (float) reqHeight);
            } else {
                inSampleSize = Math.round((float) width / (float) reqWidth);
            }
        }

        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        // RGB_565 needs half the memory of ARGB_8888 per pixel but keeps no alpha.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        return BitmapFactory.decodeResource(res, resId, options);
    }

}
