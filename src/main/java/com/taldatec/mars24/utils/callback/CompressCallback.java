/*
 * Three notifications for one image compression run: that it started, the file it produced, or the
 * throwable that ended it.
 */
package com.taldatec.mars24.utils.callback;

import java.io.File;

/**
 * Progress of one image compression (see ImageCompressor).
 */
public interface CompressCallback {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
