// Stand-in for ZXingLite 1.1.x (com.king.zxing): written from the app's calls.
package com.king.zxing;

/** Returns true when the result is handled by the caller (otherwise the screen returns it and finishes). */
public interface OnCaptureCallback {
    boolean onResultCallback(String result);
}
