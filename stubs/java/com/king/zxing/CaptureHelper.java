// Stand-in for ZXingLite 1.1.x (com.king.zxing): written from the app's calls; decoding by com.google.zxing:core.
package com.king.zxing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.king.zxing.camera.FrontLightMode;

import java.util.Collections;

/**
 * Decodes the pictures of CameraFeed while resumed. Preview, zoom, beep and full-screen framing
 * belong to the camera and are not modelled; the torch is the selected state of ivTorch, which the
 * light sensor shows when it is too dark.
 */
public class CaptureHelper {
    private final Activity activity;
    private final View ivTorch;
    private OnCaptureCallback onCaptureCallback;
    private boolean vibrate, supportVerticalCode, supportLuminanceInvert, continuousScan, scanning;
    private float tooDarkLux = 45f, brightEnoughLux = 100f;
    private FrontLightMode frontLightMode;
    private SensorManager sensorManager;
    private final SensorEventListener lightListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.values[0] <= tooDarkLux) {
                ivTorch.setVisibility(View.VISIBLE);
            } else if (event.values[0] >= brightEnoughLux && !ivTorch.isSelected()) {
                ivTorch.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    /**
     * Here viewfinderView is not used, so no scan frame or result points are drawn; in ZXingLite,
     * ViewfinderView draws these over the preview.
     */
    public CaptureHelper(Activity activity, SurfaceView surfaceView, ViewfinderView viewfinderView, View ivTorch) {
        this.activity = activity;
        this.ivTorch = ivTorch;
    }

    public void setOnCaptureCallback(OnCaptureCallback callback) {
        onCaptureCallback = callback;
    }

    public void onCreate() {
        sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        ivTorch.setOnClickListener(v -> v.setSelected(!v.isSelected()));
    }

    public CaptureHelper vibrate(boolean vibrate) {
        this.vibrate = vibrate;
        return this;
    }

    public CaptureHelper fullScreenScan(boolean fullScreenScan) {
        return this;
    }

    public CaptureHelper supportVerticalCode(boolean support) {
        supportVerticalCode = support;
        return this;
    }

    public CaptureHelper supportLuminanceInvert(boolean support) {
        supportLuminanceInvert = support;
        return this;
    }

    public CaptureHelper supportAutoZoom(boolean support) {
        return this;
    }

    public CaptureHelper playBeep(boolean playBeep) {
        return this;
    }

    public CaptureHelper tooDarkLux(float lux) {
        tooDarkLux = lux;
        return this;
    }

    public CaptureHelper brightEnoughLux(float lux) {
        brightEnoughLux = lux;
        return this;
    }

    public CaptureHelper frontLightMode(FrontLightMode mode) {
        frontLightMode = mode;
        return this;
    }

    public CaptureHelper continuousScan(boolean continuous) {
        continuousScan = continuous;
        return this;
    }

    public void onResume() {
        scanning = true;
        CameraFeed.open = this;
        Sensor light = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        // Only AUTO has an effect here. With FrontLightMode.ON, which in ZXingLite opens the
        // camera with its torch lit, ivTorch simply stays unselected.
        if (frontLightMode == FrontLightMode.AUTO && light != null) {
            sensorManager.registerListener(lightListener, light, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void onPause() {
        scanning = false;
        if (CameraFeed.open == this) {
            CameraFeed.open = null;
        }
        sensorManager.unregisterListener(lightListener);
    }

    /**
     * The body is empty here; ZXingLite shuts down its inactivity timer at this point.
     */
    public void onDestroy() {
    }

    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    boolean decode(int[] pixels, int width, int height) {
        if (!scanning) {
            return false;
        }
        LuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        Result result = read(source);
        if (result == null && supportLuminanceInvert) {
            result = read(source.invert());
        }
        if (result == null && supportVerticalCode) {
            int[] turned = new int[pixels.length];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    turned[x * height + height - 1 - y] = pixels[y * width + x];
                }
            }
            result = read(new RGBLuminanceSource(height, width, turned));
        }
        if (result == null) {
            return false;
        }
        if (vibrate) {
            ((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(200);
        }
        if (continuousScan) {
            onCaptureCallback.onResultCallback(result.getText());
            return true;
        }
        scanning = false;
        if (!onCaptureCallback.onResultCallback(result.getText())) {
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", result.getText()));
            activity.finish();
        }
        return true;
    }

    private static Result read(LuminanceSource source) {
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)),
                    Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE));
        } catch (NotFoundException e) {
            return null;
        }
    }
}
