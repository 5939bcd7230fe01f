package com.quarevik.util;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Builds the parts of multipart requests.
 */
public class MultiPartHelper {

    /** A text field of a multipart form. */
    public static RequestBody createStringPart(String value) {
        return RequestBody.create(MediaType.parse(AppConstants.FORM_DATA), value);
    }

    /** A file field named partName, sent under the file's own name. */
    public static MultipartBody.Part createPart(String partName, String mimeType, File file) {
        return MultipartBody.Part.createFormData(partName, file.getName(),
                RequestBody.create(MediaType.parse(mimeType), file));
    }
}
