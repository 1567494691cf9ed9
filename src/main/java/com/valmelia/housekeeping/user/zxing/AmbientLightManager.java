/*
 * Watches the light sensor and passes each reading to a listener, with a flag that is true when it
 * is 45 lux or less. start registers for readings and stop unregisters; the listener can be set
 * before or after start.
 */
package com.valmelia.housekeeping.user.zxing;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 光线传感器：环境暗时提示可开闪光灯
 */
public class AmbientLightManager implements SensorEventListener {
    /**
     * Inclusive bound: a reading of exactly 45 lux counts as dark.
     */
    private static final float DARK_LUX = 45f;

    private final SensorManager sensorManager;
    private OnLightChangedListener listener;

    public interface OnLightChangedListener {
        void onLightChanged(boolean dark, float lux);
    }

    public AmbientLightManager(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void setOnLightChangedListener(OnLightChangedListener listener) {
        this.listener = listener;
    }

    public void start() {
        // A device without a sensor service or a light sensor makes start do nothing, so the
        // listener is never called.
        Sensor sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        if (sensor != null) sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    public void stop() {
        // Unregisters this object from all sensors, which covers the light sensor registered by
        // start.
        if (sensorManager != null) sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The light sensor gives illuminance in lux as its first value; for example, 30 reports
        // dark and 120 does not.
        if (listener != null) listener.onLightChanged(event.values[0] <= DARK_LUX, event.values[0]);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
