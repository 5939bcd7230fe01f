/*
 * Asks ImageChooser for a cropped pick and maps its outcomes onto ImageUpload: either kind of
 * picture becomes onSuccess with a File, and an error becomes onFailure.
 */
package com.quarevik.util;

import android.app.Activity;

import com.kbeanie.multipicker.api.entity.ChosenImage;

import java.io.File;
import java.util.List;

/**
 * Gets one cropped picture from the user for an upload; the caller builds and sends the part.
 */
public class ImageUploadService {

    public interface ImageUpload {
        void onSuccess(File file);

        void onFailure(String message);
    }

    public static void requestImageUpload(Activity activity, ImageChooser chooser, final ImageUpload callback) {
        chooser.selectImage(true, new ImageChooser.OnImageSelectListener() {
            @Override
            public void loadImage(List<ChosenImage> images) {
                // With crop set, the chooser answers through croppedImage; this branch takes the
                // path of the list's first entry.
                callback.onSuccess(new File(images.get(0).getOriginalPath()));
            }

            @Override
            public void croppedImage(File file) {
                callback.onSuccess(file);
            }

            @Override
            public void onError(String message) {
                callback.onFailure(message);
            }
        });
    }
}
