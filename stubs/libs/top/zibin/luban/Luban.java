package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for Luban (not served), written from the app's calls: image files larger than
 * ignoreBy KB are re-encoded as JPEG, lowering the quality and then the size until they fit, and
 * written to the target directory (the app's cache directory if none is set). Smaller files are
 * returned as they are.
 */
public class Luban {
    private static final int MAX_SIDE = 2048;

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<File> files = new ArrayList<>();
        private int ignoreBy = 100;
        private String targetDir;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(File file) {
            files.add(file);
            return this;
        }

        public Builder load(String path) {
            return load(new File(path));
        }

        public Builder ignoreBy(int kb) {
            ignoreBy = kb;
            return this;
        }

        public Builder setTargetDir(String dir) {
            targetDir = dir;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        /** Compresses on the calling thread. */
        public List<File> get() throws IOException {
            List<File> result = new ArrayList<>();
            for (File file : files) {
                result.add(compress(file));
            }
            return result;
        }

        /** Compresses on a new thread and reports each file to the listener on the main thread. */
        public void launch() {
            final Handler main = new Handler(Looper.getMainLooper());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    for (File file : files) {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) {
                                    listener.onStart();
                                }
                            }
                        });
                        File out = null;
                        Throwable error = null;
                        try {
                            out = compress(file);
                        } catch (Throwable t) {
                            error = t;
                        }
                        final File done = out;
                        final Throwable failed = error;
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener == null) {
                                    return;
                                }
                                if (failed != null) {
                                    listener.onError(failed);
                                } else {
                                    listener.onSuccess(done);
                                }
                            }
                        });
                    }
                }
            }).start();
        }

        /**
         * No EXIF rotation is applied here; the real Luban turns JPEGs upright and encodes once at
         * a fixed quality rather than stepping quality and size down against the limit.
         */
        private File compress(File file) throws IOException {
            if (!file.isFile()) {
                throw new FileNotFoundException(file.getPath());
            }
            long limit = ignoreBy * 1024L;
            if (file.length() <= limit) {
                return file;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), options);
            options.inSampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
            if (bitmap == null) {
                throw new IOException("Not an image: " + file.getPath());
            }
            int quality = 90;
            byte[] data = jpeg(bitmap, quality);
            while (data.length > limit && bitmap.getWidth() > 16 && bitmap.getHeight() > 16) {
                if (quality > 40) {
                    quality -= 10;
                } else {
                    Bitmap smaller = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * 3 / 4,
                            bitmap.getHeight() * 3 / 4, true);
                    bitmap.recycle();
                    bitmap = smaller;
                }
                data = jpeg(bitmap, quality);
            }
            bitmap.recycle();
            // The default here is the internal cache root; the real Luban writes into a
            // luban_disk_cache folder in the external cache.
            File dir = targetDir != null ? new File(targetDir) : context.getCacheDir();
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("Cannot create " + dir);
            }
            File out = new File(dir, UUID.randomUUID() + ".jpg");
            FileOutputStream stream = new FileOutputStream(out);
            try {
                stream.write(data);
            } finally {
                stream.close();
            }
            return out;
        }

        private static byte[] jpeg(Bitmap bitmap, int quality) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
            return stream.toByteArray();
        }
    }
}
