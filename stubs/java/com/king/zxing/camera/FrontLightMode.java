// Stand-in for ZXingLite 1.1.x (com.king.zxing): written from the app's calls.
package com.king.zxing.camera;

public enum FrontLightMode {
    AUTO
}
