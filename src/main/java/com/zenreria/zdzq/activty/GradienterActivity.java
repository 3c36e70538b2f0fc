/*
 * Listens to the accelerometer while the screen is in front and, on each reading, turns the
 * gravity components into two tilt angles with atan2. Each angle is printed to one decimal under
 * Locale.ROOT, so the decimal mark is always a point. Registering in onResume and unregistering in
 * onPause keeps readings from arriving while the screen is hidden.
 */
package com.zenreria.zdzq.activty;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.widget.TextView;

import com.zenreria.zdzq.ad.AdActivity;
import com.qmcrer.bmvbxlhqt.oqtg.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.Locale;

/**
 * Level: the tilt about the screen's x and y axes in degrees, from the accelerometer.
 */
public class GradienterActivity extends AdActivity implements SensorEventListener {
    private SensorManager sensorManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gradienter;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle("水平仪");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Lying flat, gravity is all on z and both tilts are 0.
        double tiltX = Math.toDegrees(Math.atan2(event.values[1], event.values[2]));
        // Each tilt is the angle of one in-plane component against z. For example, values (0, 4.9,
        // 8.5) give an X tilt of atan2(4.9, 8.5), about 30°. Face down, z is negative and a flat
        // device reads near 180° rather than 0°.
        double tiltY = Math.toDegrees(Math.atan2(event.values[0], event.values[2]));
        ((TextView) findViewById(R.id.tv_tilt_x)).setText(String.format(Locale.ROOT, "X: %.1f°", tiltX));
        ((TextView) findViewById(R.id.tv_tilt_y)).setText(String.format(Locale.ROOT, "Y: %.1f°", tiltY));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
