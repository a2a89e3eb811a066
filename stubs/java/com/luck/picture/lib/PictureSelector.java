// Stand-in for PictureSelector (library not served here): picks an image through the system picker
// and gives it back as a file in the app's cache, so its path can be read like the library's.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {
    private static Context appContext;
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
        appContext = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /**
     * This stub ignores the mime type, and forResult opens the system's picker instead of
     * PictureSelector's own gallery.
     */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel();
    }

    public class PictureSelectionModel {
        public PictureSelectionModel selectionMode(int mode) {
            return this;
        }

        /**
         * This stub ignores the flag and compresses nothing, so getCompressPath gives an
         * uncompressed copy.
         */
        public PictureSelectionModel compress(boolean compress) {
            return this;
        }

        public void forResult(int requestCode) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            activity.startActivityForResult(pick, requestCode);
        }
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> list = new ArrayList<>();
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            return list;
        }
        if ("file".equals(uri.getScheme())) {
            list.add(new LocalMedia(uri.getPath()));
            return list;
        }
        File file = new File(appContext.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = appContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            list.add(new LocalMedia(file.getPath()));
        } catch (Exception e) {
            return list;
        }
        return list;
    }
}
