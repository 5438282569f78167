// Stand-in for PictureSelector (com.luck.picture.lib), written from the app's callers; uses the system picker and camera.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * openGallery starts the system's image picker (ACTION_GET_CONTENT), openCamera the camera
 * (ACTION_IMAGE_CAPTURE into a new MediaStore image), both for the request code given to
 * forResult. obtainMultipleResult reads the chosen images back from the result.
 */
public final class PictureSelector {

    /** The MediaStore image the camera was last asked to write. */
    static Uri pendingCameraUri;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, true);
    }

    /** The result's clip data items, else its data uri, else the camera's pending image. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        ClipData clip = data == null ? null : data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) {
                    result.add(new LocalMedia(path(clip.getItemAt(i).getUri())));
                }
            }
        } else if (data != null && data.getData() != null) {
            result.add(new LocalMedia(path(data.getData())));
        } else if (pendingCameraUri != null) {
            result.add(new LocalMedia(path(pendingCameraUri)));
        }
        pendingCameraUri = null;
        return result;
    }

    private static String path(Uri uri) {
        return "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
    }
}
