/*
 * Robolectric tests that drive the protractor, ruler and flashlight screens through their buttons.
 * They check preview visibility, which camera is open, ruler tick spacing and torch state. Before
 * each test, a camera "0" reporting a back lens is added to the shadow CameraManager, so the app's
 * back-camera lookup finds it. The helpers play the system's part: they make the preview surface
 * available, answer the last permission request, and read the last opened device from shadow
 * fields by reflection.
 */
package com.zenreria.zdzq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.util.DisplayMetrics;
import android.view.TextureView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.qmcrer.bmvbxlhqt.oqtg.R;
import com.zenreria.zdzq.activty.AngleActivity;
import com.zenreria.zdzq.activty.RulerActivity;
import com.zenreria.zdzq.activty.ShouDianTongActivity;
import com.zenreria.zdzq.view.ruler.RulerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * Protractor, ruler and flashlight, on a back camera "0" added to Robolectric's camera shadow.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraToolsTest {
    private CameraManager cameras;

    @Before
    public void addBackCamera() {
        cameras = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        // The lens must report BACK, or the app's facing filter would skip this camera.
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf(cameras).addCamera("0", back);
    }

    /** The system's side: the preview surface becomes ready. */
    private static void surfaceReady(TextureView view) {
        // The texture name 0 is never rendered to; the object only has to exist for the preview
        // surface.
        SurfaceTexture texture = new SurfaceTexture(0);
        view.setSurfaceTexture(texture);
        // The listener is called by hand, which assumes the screen already set one, meaning it
        // asked for a preview while no surface was available.
        view.getSurfaceTextureListener().onSurfaceTextureAvailable(texture, 640, 480);
        // Runs the camera callbacks posted to the main looper, such as opening the device and
        // configuring the session.
        ShadowLooper.idleMainLooper();
    }

    /** The camera that the app opened last, if it is still open. */
    private static CameraDevice openCamera() {
        // lastDevice is a static field of the shadow, so it may hold a device from an earlier
        // screen; the closed check below filters that out.
        CameraDevice device = ReflectionHelpers.getStaticField(ShadowCameraManager.class, "lastDevice");
        // A missing device and a closed one both count as not open.
        boolean closed = device == null || ReflectionHelpers.<Boolean>getField(Shadow.extract(device), "closed");
        return closed ? null : device;
    }

    /** Answers the screen's last permission request. */
    private static void answerPermission(Activity activity, int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Calls the screen's result handler directly with a single result entry, which fits
        // requests for one permission; the idle lets the granted or refused path finish.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void protractorCameraButtonShowsThenHidesThePreview() {
        // Granting up front means the button's request needs no system dialog and proceeds
        // straight to opening the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<AngleActivity> controller = Robolectric.buildActivity(AngleActivity.class).setup();
        TextureView preview = controller.get().findViewById(R.id.texture_view);
        View camera = controller.get().findViewById(R.id.btn_camera);
        camera.performClick();
        surfaceReady(preview);
        assertEquals(View.VISIBLE, preview.getVisibility());
        assertEquals("0", openCamera().getId());
        // A second tap on the same button must hide the preview.
        camera.performClick();
        assertEquals(View.INVISIBLE, preview.getVisibility());
        controller.destroy();
        // Idling after destroy lets any close work posted during teardown run before the camera is
        // checked.
        ShadowLooper.idleMainLooper();
        assertNull(openCamera());
    }

    @Test
    public void refusedCameraPermissionOpensNothing() {
        AngleActivity activity = Robolectric.setupActivity(AngleActivity.class);
        activity.findViewById(R.id.btn_camera).performClick();
        // Nothing is granted, so the tap causes a request, which is then refused.
        answerPermission(activity, PackageManager.PERMISSION_DENIED);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.texture_view).getVisibility());
        assertNull(openCamera());
    }

    /** The x of each tick the ruler draws. */
    private static List<Float> ticks(RulerView ruler) {
        List<Float> xs = new ArrayList<>();
        // A Canvas subclass records the start x of every line, and draw() drives onDraw into it.
        // Index 1 is the first tick after 0, so its x equals the step.
        ruler.draw(new Canvas() {
            @Override
            public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
                xs.add(startX);
            }
        });
        return xs;
    }

    @Test
    public void rulerDrawsTrueSizeUnitsAndShowsTheCameraBackdrop() {
        RulerActivity activity = Robolectric.setupActivity(RulerActivity.class);
        RulerView ruler = activity.findViewById(R.id.ruler_view);
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // One millimetre is xdpi/25.4 px; with xdpi 320 that is about 12.6.
        assertEquals(metrics.xdpi / 25.4f, ticks(ruler).get(1), 0.01f);
        ((RadioButton) activity.findViewById(R.id.rb_ruler2)).setChecked(true);
        // Checking rb_ruler2 must switch to eighth-inch steps of xdpi/8.
        assertEquals(metrics.xdpi / 8, ticks(ruler).get(1), 0.01f);

        CompoundButton cameraSwitch = activity.findViewById(R.id.sw_camera);
        TextureView preview = activity.findViewById(R.id.texture_view);
        // This test grants nothing beforehand, so switching the camera on triggers a request,
        // which is answered next.
        cameraSwitch.setChecked(true);
        answerPermission(activity, PackageManager.PERMISSION_GRANTED);
        surfaceReady(preview);
        assertEquals(View.VISIBLE, preview.getVisibility());
        assertEquals("0", openCamera().getId());
        cameraSwitch.setChecked(false);
        assertEquals(View.INVISIBLE, preview.getVisibility());
    }

    @Test
    public void flashlightSwitchesTheTorchAndLeavesItOff() throws Exception {
        ActivityController<ShouDianTongActivity> controller = Robolectric.buildActivity(ShouDianTongActivity.class).setup();
        View kaiguan = controller.get().findViewById(R.id.kaiguan);
        kaiguan.performClick();
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        // Drawables are compared by constant state because separate loads of one resource are
        // different objects.
        assertEquals(controller.get().getDrawable(R.mipmap.anniuniu1).getConstantState(), kaiguan.getBackground().getConstantState());
        kaiguan.performClick();
        assertFalse(shadowOf(cameras).getTorchMode("0"));
        assertEquals(controller.get().getDrawable(R.mipmap.kaiguan).getConstantState(), kaiguan.getBackground().getConstantState());

        kaiguan.performClick();
        // The top-bar button must turn the torch off as well as close the screen.
        controller.get().findViewById(R.id.topbar_right_btn).performClick();
        assertFalse(shadowOf(cameras).getTorchMode("0"));
        assertTrue(controller.get().isFinishing());

        controller = Robolectric.buildActivity(ShouDianTongActivity.class).setup();
        controller.get().findViewById(R.id.kaiguan).performClick();
        // Destroying a fresh screen through the full lifecycle with the torch on must also leave
        // it off.
        controller.pause().stop().destroy();
        assertFalse(shadowOf(cameras).getTorchMode("0"));
    }
}
