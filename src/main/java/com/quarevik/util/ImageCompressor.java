/*
 * Building an ImageCompressor starts the work at once: the Builder collects the context, file and
 * callback, and build hands them to a new instance and starts a worker thread. The worker decodes
 * the file twice, first for its size and then subsampled, writes the result to a new cache file,
 * and posts either the file or the error text back to the main looper.
 */
package com.quarevik.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Re-encodes a picture as a JPEG of at most MAX_SIDE pixels a side, off the main thread, into the
 * app's cache. The callback hears the result on the main thread.
 */
public class ImageCompressor {

    /**
     * Only powers of two are used for subsampling, so the decoded side can fall well below this
     * bound.
     */
    private static final int MAX_SIDE = 1024;
    private static final int QUALITY = 80;

    public interface OnCompressionDone {
        void onDone(ArrayList<File> files);

        void onError(String error);
    }

    private final Context context;
    private final File file;
    private final OnCompressionDone callback;

    /**
     * Fields are copied once from the builder; changes made to the builder after build do not
     * reach a running job.
     */
    private ImageCompressor(Builder builder) {
        context = builder.context;
        file = builder.file;
        callback = builder.callback;
    }

    private void start() {
        final Handler main = new Handler(Looper.getMainLooper());
        // Each build starts its own thread, and nothing here cancels it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File out = compress();
                    // The file is posted to the main thread inside a list that always holds
                    // exactly one entry.
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            ArrayList<File> files = new ArrayList<>();
                            files.add(out);
                            callback.onDone(files);
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            // String.valueOf turns a null exception message into "null" rather
                            // than passing null on.
                            callback.onError(String.valueOf(e.getMessage()));
                        }
                    });
                }
            }
        }).start();
    }

    private File compress() throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The bounds pass reads no pixels. On a file that cannot be decoded the sizes come back
        // negative, so the loop exits at once and the full decode below returns null.
        BitmapFactory.decodeFile(file.getPath(), options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // Example: 4000x3000 gives 4000 > 1024, then 2000 > 1024, then 1000 stops at sample size
        // 4, which decodes about 1000x750. A 2100-pixel side stops at 4, giving 525.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            throw new Exception("Not a picture: " + file.getName());
        }
        File out = new File(context.getCacheDir(), "compressed_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
        }
        return out;
    }

    public static class Builder {
        private final Context context;
        private File file;
        private OnCompressionDone callback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setFile(File file) {
            this.file = file;
            return this;
        }

        public Builder setCallback(OnCompressionDone callback) {
            this.callback = callback;
            return this;
        }

        /** Starts the compression and returns at once. */
        public ImageCompressor build() {
            // setFile and setCallback must come before build, because the work has already begun
            // when build returns.
            ImageCompressor compressor = new ImageCompressor(this);
            compressor.start();
            return compressor;
        }
    }
}
