package com.drararen.svc.utils;

/**
 * Meant to turn captured screen images into a video. Nothing in the app creates one or gives it
 * images; MainActivity2 only ends it when leaving.
 */
public class ImageToVideo {

    /**
     * Ends the video. No images were given, so there is nothing to write or release.
     */
    public void finish() {
    }
}
