/*
 * Wraps Luban compression of one file. It builds a request with an ignore threshold, sends output
 * to the external cache directory while external storage is mounted, and forwards Luban's start,
 * success and error events to a CompressCallback that may be null. launch() starts the work.
 */
package com.taldatec.mars24.utils;

import android.os.Environment;

import com.taldatec.mars24.app.MarsApplication;
import com.taldatec.mars24.utils.callback.CompressCallback;

import java.io.File;

public class ImageCompressor {

    /**
     * 图片压缩
     */
    public static void compressImage(String filePath, final CompressCallback callback, int targetSize) {
        final top.zibin.luban.Luban.Builder builder = top.zibin.luban.Luban.with(MarsApplication.getContext())
                .load(new File(filePath))
                .ignoreBy(targetSize);
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            // Without this call, Luban writes to its own default directory.
            builder.setTargetDir(MarsApplication.getContext().getExternalCacheDir().getAbsolutePath());
        }
        builder.setCompressListener(new top.zibin.luban.OnCompressListener() { //设置回调
            @Override
            public void onStart() {
                // 压缩开始前调用
                if (callback != null) {
                    callback.onStart();
                }
            }

            @Override
            public void onSuccess(File file) {
                // 压缩成功后调用，返回压缩后的图片文件
                if (callback != null) {
                    callback.onSuccess(file);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // 当压缩过程出现问题时调用
                LogUtils.e(throwable.toString());
                // The error is logged above even when no callback is set.
                if (callback != null) {
                    callback.onError(throwable);
                }
            }
        }).launch();
    }
}
