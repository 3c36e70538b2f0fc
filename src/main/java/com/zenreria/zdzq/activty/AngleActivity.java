/*
 * Shows a protractor screen over an optional live camera preview. The camera button toggles
 * cameraOn. Turning it on first asks for the camera permission, then shows the TextureView and
 * starts a CameraHelper preview, while turning it off only hides the view. The static accessors
 * let the anonymous listeners reach the private flag and the preview method, and onDestroy
 * releases whatever helper was created.
 */
package com.zenreria.zdzq.activty;

import android.Manifest;
import android.view.TextureView;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.util.CameraHelper;
import com.zenreria.zdzq.util.PermissionHelper;
import com.zenreria.zdzq.view.helper.ImmersiveHelper;
import com.qmcrer.bmvbxlhqt.oqtg.R;

import java.util.HashMap;

public final class AngleActivity extends AdActivity {

    private CameraHelper cameraHelper;
    private boolean cameraOn;

    /**
     * Caches view lookups by id for findCachedView and is created on first use.
     */
    private HashMap viewCache;

    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        // A lookup that finds nothing stores null. The check above treats null as a miss, so that
        // id is searched again on every call.
        View findViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_angle;
    }

    @Override
    protected void initViews() {
        ImmersiveHelper.apply(this);
        this.cameraOn = false;

        findCachedView(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AngleActivity.this.finish();
            }
        });

        findCachedView(R.id.btn_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // cameraOn is set only once the permission is granted, so after a refusal the next
                // tap asks again.
                if (!AngleActivity.isCameraOn(AngleActivity.this)) {
                    PermissionHelper.request(AngleActivity.this, "展示摄像头内容用于量角器功能", new PermissionHelper.Callback() {
                        @Override
                        public final void onGranted() {
                            AngleActivity.setCameraOn(AngleActivity.this, true);
                            AngleActivity.openCameraPreview(AngleActivity.this);
                        }
                    }, Manifest.permission.CAMERA);
                    return;
                }
                // This only hides the view; the camera is released only in onDestroy.
                AngleActivity.this.findCachedView(R.id.texture_view).setVisibility(View.INVISIBLE);
                AngleActivity.setCameraOn(AngleActivity.this, false);
            }
        });

    }

    @RequiresApi(21)
    private void showCameraPreview() {
        TextureView textureView = (TextureView) findCachedView(R.id.texture_view);
        textureView.setVisibility(View.VISIBLE);
        // The helper is built and started only on the first call. Showing the preview again after
        // a hide reuses the existing helper.
        if (this.cameraHelper == null) {
            cameraHelper = new CameraHelper(this, textureView);
            cameraHelper.startPreview();
        }
    }

    @Override
    @RequiresApi(21)
    protected void onDestroy() {
        super.onDestroy();
        if (this.cameraHelper != null) {
            this.cameraHelper.release();
        }
        // With the field cleared, any later call finds null and does not release the helper twice.
        this.cameraHelper = null;
    }

    public static final boolean isCameraOn(AngleActivity angleActivity) {
        return angleActivity.cameraOn;
    }

    public static final void openCameraPreview(AngleActivity angleActivity) {
        angleActivity.showCameraPreview();
    }

    public static final void setCameraOn(AngleActivity angleActivity, boolean on) {
        angleActivity.cameraOn = on;
    }
}
