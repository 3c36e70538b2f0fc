/*
 * Shows the first back-facing camera's live preview on a TextureView through Camera2. startPreview
 * opens the camera at once or waits for the surface. openCamera picks the back lens, and its
 * onOpened callback leads to showPreview, which streams a repeating preview request into a Surface
 * built over the texture. camera, session and surface are filled in by those callbacks and cleared
 * by release, which the owning screen calls when the preview should stop.
 */
package com.zenreria.zdzq.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.TextureView;

import androidx.annotation.NonNull;

import java.util.Collections;

/**
 * Shows the back camera's live preview on a TextureView.
 */
public class CameraHelper {
    private final Activity activity;
    private final TextureView textureView;
    // Camera callbacks arrive on the main thread.
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CameraDevice camera;
    private CameraCaptureSession session;
    private Surface surface;

    public CameraHelper(Activity activity, TextureView textureView) {
        this.activity = activity;
        this.textureView = textureView;
    }

    /**
     * Opens the camera now when the surface is ready, else once it becomes available.
     */
    public void startPreview() {
        // When the texture already exists, the available callback will not fire again, so the
        // camera has to be opened directly.
        if (textureView.isAvailable()) {
            openCamera();
            return;
        }
        // This replaces any listener already on the view; openCamera then runs the first time a
        // surface is created.
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
                openCamera();
            }

            @Override
            public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
                // Returning true lets the TextureView release the SurfaceTexture itself.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
            }
        });
    }

    /**
     * No permission check is made here, so the caller must already hold CAMERA. Only
     * CameraAccessException is caught below, so a missing permission is not absorbed.
     */
    @SuppressLint("MissingPermission")
    private void openCamera() {
        CameraManager manager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
        try {
            // Only the first back-facing id is opened, after which the method returns. With no
            // back camera, nothing opens and no callback runs.
            for (String id : manager.getCameraIdList()) {
                Integer facing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                // facing can be null, and the null check keeps the comparison from unboxing null.
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_BACK) {
                    manager.openCamera(id, new CameraDevice.StateCallback() {
                        @Override
                        public void onOpened(@NonNull CameraDevice device) {
                            camera = device;
                            showPreview();
                        }

                        @Override
                        public void onDisconnected(@NonNull CameraDevice device) {
                            device.close();
                        }

                        @Override
                        public void onError(@NonNull CameraDevice device, int error) {
                            device.close();
                        }
                    }, handler);
                    return;
                }
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    private void showPreview() {
        try {
            // The Surface wraps the texture that startPreview found available. It is kept in a
            // field so release can free it.
            surface = new Surface(textureView.getSurfaceTexture());
            CaptureRequest.Builder request = camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            request.addTarget(surface);
            // A session's outputs must include every target of its requests, so the same single
            // surface is given to both.
            camera.createCaptureSession(Collections.singletonList(surface), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(@NonNull CameraCaptureSession captureSession) {
                    // release may run while the session is still configuring; camera is then null
                    // and the session is not kept or started.
                    if (camera == null) {
                        return;
                    }
                    session = captureSession;
                    try {
                        // The repeating request keeps frames flowing until the session is closed.
                        // No capture listener is passed because no per-frame result is used.
                        session.setRepeatingRequest(request.build(), null, handler);
                    } catch (CameraAccessException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onConfigureFailed(@NonNull CameraCaptureSession captureSession) {
                }
            }, handler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the session before the device, then frees the surface. Each field is nulled so a
     * second call does nothing and a later startPreview starts fresh.
     */
    public void release() {
        if (session != null) {
            session.close();
            session = null;
        }
        if (camera != null) {
            camera.close();
            camera = null;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
    }
}
