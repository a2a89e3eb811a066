/*
 * A single shared instance is configured through chained setters and then run with parsing(). The
 * settings stay on the instance, so a later run reuses any value it does not set again.
 */
package com.torsanix.huandian.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Prepares a picked photo for upload: optionally shrinks it to at most 1280 px a side as a JPEG in
 * the cache, then hands the file back, with the caller's mark, on the main thread.
 */
public class PhotoUploadingHelper {
    private static final PhotoUploadingHelper INSTANCE = new PhotoUploadingHelper();
    private static final int MAX_SIDE = 1280;
    private Context context;
    private String path;
    private boolean needCompress;
    private int mark;
    private onCallBackListener callBack;

    public interface onCallBackListener {
        void succ(File file, int mark);

        void error(String e);
    }

    public static PhotoUploadingHelper getInstance() {
        return INSTANCE;
    }

    public PhotoUploadingHelper with(Context context) {
        this.context = context;
        return this;
    }

    public PhotoUploadingHelper setImageParsing(String path) {
        this.path = path;
        return this;
    }

    public PhotoUploadingHelper setNeedCompress(boolean needCompress) {
        this.needCompress = needCompress;
        return this;
    }

    public PhotoUploadingHelper setMark(int mark) {
        this.mark = mark;
        return this;
    }

    public PhotoUploadingHelper setCallBack(onCallBackListener callBack) {
        this.callBack = callBack;
        return this;
    }

    public void parsing() {
        // Listener and mark are copied before posting, so a setter called on the shared instance
        // in the meantime does not change what this run reports.
        final onCallBackListener listener = callBack;
        final int fileMark = mark;
        Handler main = new Handler(Looper.getMainLooper());
        File source = path == null ? null : new File(path);
        // A null path or a missing file is reported through error, and nothing is written.
        if (source == null || !source.exists()) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.error("图片不存在");
                }
            });
            return;
        }
        File result = source;
        if (needCompress) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            // The first pass reads only the image's width and height, without allocating pixels.
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            // The sample size doubles until the longer side fits. A 4000 x 3000 photo goes 1
            // (4000), 2 (2000), 4 (1000), so it decodes at about 1000 x 750. Decoding runs on the
            // calling thread.
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap != null) {
                // The file is named by mark, so a later run with the same mark overwrites it. If
                // decoding fails, the original file is returned.
                result = new File(context.getCacheDir(), "upload_" + fileMark + ".jpg");
                try (FileOutputStream out = new FileOutputStream(result)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                } catch (Exception e) {
                    // If the JPEG cannot be written, the uncompressed original is handed back
                    // instead of an error.
                    result = source;
                }
            }
        }
        final File file = result;
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.succ(file, fileMark);
            }
        });
    }
}
