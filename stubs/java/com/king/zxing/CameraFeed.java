// Stand-in for the camera that ZXingLite 1.1.x (com.king.zxing) reads: the device itself is not here.
package com.king.zxing;

import android.graphics.Bitmap;

/**
 * The camera: a run or test shows it a picture (on the main thread); the CaptureHelper whose camera
 * is open (resumed) decodes it. Returns whether a code was read.
 */
public class CameraFeed {
    static CaptureHelper open;

    public static boolean show(Bitmap picture) {
        int w = picture.getWidth(), h = picture.getHeight();
        int[] pixels = new int[w * h];
        picture.getPixels(pixels, 0, w, 0, 0, w, h);
        return show(pixels, w, h);
    }

    public static boolean show(int[] pixels, int width, int height) {
        return open != null && open.decode(pixels, width, height);
    }
}
