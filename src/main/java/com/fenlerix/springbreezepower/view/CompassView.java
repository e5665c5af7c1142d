/*
 * Draws a two-coloured needle, red half up and white half down, and rotates it so the red tip
 * points north as the phone turns. The sensor listener is registered when the view is attached and
 * unregistered when it is detached, so readings arrive only while the view is in a window. Each
 * reading stores the azimuth and invalidates, and onDraw rotates the canvas by it.
 */
package com.fenlerix.springbreezepower.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.AttributeSet;
import android.view.View;

/**
 * North pointer: while attached it follows the orientation sensor and turns its red tip to north.
 */
public class CompassView extends View implements SensorEventListener {

    private float azimuth;
    private Paint paint;
    private Path path = new Path();
    private SensorManager sensorManager;

    public CompassView(Context context) {
        super(context);
        init();
    }

    public CompassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CompassView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // On a device without this sensor nothing is registered and azimuth stays 0, so the needle
        // points straight up.
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without this the sensor would keep delivering readings to the view after it has left the
        // window.
        sensorManager.unregisterListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        azimuth = event.values[0];
        invalidate();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(cx, cy);
        float w = r / 4;
        // save and restore bracket the rotation, so anything drawn afterwards on the same canvas
        // is not turned.
        canvas.save();
        // The phone faces azimuth degrees east of north, so north is at -azimuth on screen.
        canvas.rotate(-azimuth, cx, cy);
        path.reset();
        // The red triangle runs from the top of the circle to a base through the centre that is 2w
        // wide. With w = r/4 and r = 100, the base spans 50 px.
        path.moveTo(cx, cy - r);
        path.lineTo(cx + w, cy);
        path.lineTo(cx - w, cy);
        path.close();
        paint.setColor(Color.RED);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(cx, cy + r);
        path.lineTo(cx + w, cy);
        path.lineTo(cx - w, cy);
        path.close();
        paint.setColor(Color.WHITE);
        canvas.drawPath(path, paint);
        canvas.restore();
    }
}
