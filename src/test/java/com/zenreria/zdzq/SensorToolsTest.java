/*
 * Feeds made-up accelerometer and magnetic readings to the compass and level screens through
 * Robolectric's sensor manager shadow and checks the texts they show; it also clicks through the
 * screen check's colours. Both sensors are added before each test builds its screen, so the screen
 * can find them. send hands one event to every registered listener, and the assertions read the
 * texts right after it.
 */
package com.zenreria.zdzq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.TextView;

import com.qmcrer.bmvbxlhqt.oqtg.R;
import com.zenreria.zdzq.activty.CompassActivity;
import com.zenreria.zdzq.activty.GradienterActivity;
import com.zenreria.zdzq.activty.ScreenCheckActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/**
 * Compass, level and screen check.
 */
@RunWith(RobolectricTestRunner.class)
public class SensorToolsTest {
    private ShadowSensorManager sensors;
    private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    private final Sensor magnetic = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);

    @Before
    public void addSensors() {
        sensors = shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
        sensors.addSensor(accelerometer);
        sensors.addSensor(magnetic);
    }

    private void send(Sensor sensor, float... values) {
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, values).build());
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void compassShowsHeadingAndDirectionWhileResumed() {
        ActivityController<CompassActivity> controller = Robolectric.buildActivity(CompassActivity.class).setup();
        View screen = controller.get().getWindow().getDecorView();
        // Gravity lies straight along z, so the phone is flat and face up.
        send(accelerometer, 0, 0, 9.81f);
        // Lying flat with the top towards north-east: magnetic north lies ahead and to the left.
        send(magnetic, -30, 30, -40);
        assertEquals("45°", text(screen, R.id.tv_degree));
        assertEquals("东北", text(screen, R.id.tv_direction));
        // The horizontal field (30, 0) now points to the device's right, so north is on the right
        // and the top faces west, 270° clockwise from north.
        send(magnetic, 30, 0, -40);
        assertEquals("270°", text(screen, R.id.tv_degree));
        assertEquals("西", text(screen, R.id.tv_direction));
        controller.pause();
        // The activity itself is the listener, and pausing must unregister it.
        assertFalse(sensors.hasListener(controller.get()));
    }

    @Test
    public void levelShowsTiltAboutBothAxes() {
        View screen = Robolectric.setupActivity(GradienterActivity.class).getWindow().getDecorView();
        // Worked numbers: 4.905 and 8.496 are 9.81 times sin 30° and cos 30°, so gravity leans 30°
        // along y, which reads as tilt about x; with no x part, the y tilt is 0.
        send(accelerometer, 0, 4.905f, 8.496f);
        assertEquals("X: 30.0°", text(screen, R.id.tv_tilt_x));
        assertEquals("Y: 0.0°", text(screen, R.id.tv_tilt_y));
    }

    @Test
    public void screenCheckCyclesColoursAndBackCloses() {
        ScreenCheckActivity activity = Robolectric.setupActivity(ScreenCheckActivity.class);
        View colour = activity.findViewById(R.id.color_view);
        // White, red, green, blue and black, then white again after the fifth tap: the cycle
        // wraps.
        int[] expected = {0xFFFFFFFF, 0xFFFF0000, 0xFF00FF00, 0xFF0000FF, 0xFF000000, 0xFFFFFFFF};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], ((ColorDrawable) colour.getBackground()).getColor());
            colour.performClick();
        }
        // The top bar's back item finishes the screen.
        activity.findViewById(R.id.qmui_topbar_item_left_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
