// Stand-in for PictureSelector's LocalMedia (com.luck.picture.lib), written from the app's callers.
package com.luck.picture.lib.entity;

/**
 * One picked image. Its path is a file path for file: uris and the uri text otherwise (content:
 * uris, which Glide loads). The stand-in neither crops nor compresses.
 */
public class LocalMedia {

    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public boolean isCompressed() {
        return false;
    }

    public String getCompressPath() {
        return null;
    }

    public boolean isCut() {
        return false;
    }

    public String getCutPath() {
        return null;
    }
}
