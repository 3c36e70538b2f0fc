/*
 * Registers for accelerometer and magnetic-field readings while the screen is in front and keeps
 * the latest reading of each. Every event from either sensor rebuilds a rotation matrix from the
 * pair and takes the azimuth, shown as whole degrees and one of eight direction names. Nothing
 * shows until both sensors have reported at least once, and onPause removes both registrations
 * together.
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

/**
 * Compass: the heading in degrees and its direction, from the accelerometer and the magnetic field.
 */
public class CompassActivity extends AdActivity implements SensorEventListener {
    /**
     * These are eight 45° sectors clockwise from north. The index is (degree*2+45)/90%8, so each
     * name covers 22.5° on either side: 22° gives 89/90=0 (北), 23° gives 91/90=1 (东北), and 350°
     * gives 745/90=8, which wraps to 0.
     */
    private static final String[] DIRECTIONS = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};
    private SensorManager sensorManager;
    private float[] gravity;
    private float[] geomagnetic;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_compass;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle("指南针");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            gravity = event.values.clone();
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            geomagnetic = event.values.clone();
        }
        float[] rotation = new float[9];
        // getRotationMatrix returns false when the two readings give no usable matrix; the last
        // shown heading then stays on screen.
        if (gravity == null || geomagnetic == null
                || !SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
            return;
        }
        float[] orientation = SensorManager.getOrientation(rotation, new float[3]);
        // The azimuth is in radians from -π to π. Adding 360 before rounding and taking %360 keeps
        // the result in 0..359; for example, -90° becomes 270.
        int degree = (int) Math.round(Math.toDegrees(orientation[0]) + 360) % 360;
        ((TextView) findViewById(R.id.tv_degree)).setText(degree + "°");
        ((TextView) findViewById(R.id.tv_direction)).setText(DIRECTIONS[(degree * 2 + 45) / 90 % 8]);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
