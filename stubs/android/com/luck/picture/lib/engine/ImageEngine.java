// Stand-in for PictureSelector's ImageEngine (com.luck.picture.lib), written from the app's callers.
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

/** Loads an image into a view for the picker's own screens (the stand-in opens the system picker instead). */
public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView);
}
