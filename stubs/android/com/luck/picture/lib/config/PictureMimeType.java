// Stand-in for PictureSelector's PictureMimeType (com.luck.picture.lib), written from the app's callers.
package com.luck.picture.lib.config;

/** Kinds of media a picker may offer. */
public final class PictureMimeType {

    private static final int TYPE_IMAGE = 1;

    private PictureMimeType() {
    }

    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
