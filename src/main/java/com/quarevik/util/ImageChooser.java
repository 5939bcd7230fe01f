/*
 * Runs a pick in three steps: selectImage asks for the storage permission or opens the picker, and
 * the activity's two result callbacks, forwarded here, continue the flow. The crop flag and
 * listener stored by selectImage are what those later callbacks read. The picked content is first
 * copied into the cache, and then it is either cropped and re-encoded or wrapped as a ChosenImage.
 */
package com.quarevik.util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.kbeanie.multipicker.api.entity.ChosenImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;

/**
 * Lets the user pick a picture from the device (after the storage permission) and hands it over as
 * a file in the app's cache: with crop, squared around its centre, to croppedImage; without, to
 * loadImage. The activity forwards its onRequestPermissionsResult and onActivityResult here.
 */
public class ImageChooser {

    public interface OnImageSelectListener {
        void loadImage(List<ChosenImage> images);

        void croppedImage(File file);

        /** The picture could not be had; message says why. */
        default void onError(String message) {
        }
    }

    private final Activity activity;
    private boolean crop;
    private OnImageSelectListener listener;

    public ImageChooser(Activity activity) {
        this.activity = activity;
    }

    /**
     * A second call replaces the stored flag and listener, so only the latest request hears the
     * outcome.
     */
    public void selectImage(boolean crop, OnImageSelectListener listener) {
        this.crop = crop;
        this.listener = listener;
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            pick();
        } else {
            // The answer arrives later through onRequestPermissionsResult, which the activity must
            // forward.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    AppConstants.PERMISSION_REQUEST_CODE_READ_STORAGE);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Other request codes belong to the activity; a null listener means selectImage was never
        // called.
        if (requestCode != AppConstants.PERMISSION_REQUEST_CODE_READ_STORAGE || listener == null) {
            return;
        }
        // An empty grantResults array, which comes from an interrupted request, counts as a
        // denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            pick();
        } else {
            listener.onError(AppConstants.MESSAGE_EXTERNAL_STORAGE);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or a missing Uri ends here, and the listener hears nothing at all.
        if (requestCode != AppConstants.REQUEST_CODE_GALLERY || resultCode != Activity.RESULT_OK
                || data == null || data.getData() == null || listener == null) {
            return;
        }
        try {
            // Copying the content Uri into the cache gives the later steps a real file path to
            // decode.
            File file = copy(data.getData());
            if (crop) {
                listener.croppedImage(cropSquare(file));
            } else {
                // Without crop, the listener gets a one-element list whose ChosenImage carries
                // only the copied file's path.
                ChosenImage image = new ChosenImage();
                image.setOriginalPath(file.getPath());
                listener.loadImage(Collections.singletonList(image));
            }
        } catch (Exception e) {
            // Any read, decode or write failure lands here; getMessage may be null, giving the
            // text "null".
            listener.onError("Could not read the picture: " + e.getMessage());
        }
    }

    private void pick() {
        activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"),
                AppConstants.REQUEST_CODE_GALLERY);
    }

    private File copy(Uri uri) throws Exception {
        // The name is made unique by the time in milliseconds and always ends in .jpg, whatever
        // the source format; nothing here deletes these copies.
        File file = new File(activity.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at end of stream, which ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }

    private File cropSquare(File file) throws Exception {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        if (bitmap == null) {
            throw new Exception("not a picture");
        }
        // For example, a 4000x3000 picture gives side 3000 and offsets (500, 0), which keeps the
        // centre 3000x3000 square.
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2,
                (bitmap.getHeight() - side) / 2, side, side);
        // The square is written as a new JPEG at quality 90; the uncropped copy stays in the
        // cache.
        File cropped = new File(activity.getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(cropped)) {
            square.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return cropped;
    }
}
