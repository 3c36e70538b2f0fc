/*
 * Flashlight screen that switches the torch of camera id "0" through CameraManager.setTorchMode.
 * ButterKnife fills topbar, kaiguan and bannerView through ShouDianTongActivity_ViewBinding.
 * initViews uses those views and the camera service it fetches to wire the back button and the
 * switch image, then shows banner ads. The back button and releaseTorch both turn the torch off.
 * torchOn and the switch image record the state that was last set successfully.
 */
package com.zenreria.zdzq.activty;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;

import com.zenreria.zdzq.ad.AdActivity;
import com.qmcrer.bmvbxlhqt.oqtg.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ShouDianTongActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.kaiguan)
    ImageView kaiguan;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    /**
     * True only after the torch was last switched on successfully.
     */
    protected boolean torchOn = false;
    private CameraManager cameraManager;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_shoudiantong;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void initViews() {
        topbar.setTitle("手电筒");
        cameraManager = (CameraManager) mContext.getSystemService(Context.CAMERA_SERVICE);
        topbar.addLeftImageButton(R.mipmap.jsq_back, R.id.topbar_right_btn)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                                // Turns the torch off before leaving. A CameraAccessException is
                                // only logged, so finish() still runs.
                                cameraManager.setTorchMode("0", false);
                            }
                        } catch (CameraAccessException e) {
                            e.printStackTrace();
                        }
                        finish();

                    }
                });
        kaiguan.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View v) {
                // setTorchMode exists only from API 23, so older devices leave the switch as it is.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    return;
                }
                // torchOn tracks the last state the torch was switched to and picks which way the
                // next tap switches.
                if (!torchOn) {
                    try {

                        cameraManager.setTorchMode("0", true);
                        // The flag and icon change only after setTorchMode returns, so a failed
                        // call leaves both showing the previous state.
                        torchOn = true;
                        kaiguan.setBackgroundResource(R.mipmap.anniuniu1);
                    } catch (CameraAccessException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {

                        cameraManager.setTorchMode("0", false);
                        kaiguan.setBackgroundResource(R.mipmap.kaiguan);
                        torchOn = false;
                    } catch (CameraAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        showBannerAds(bannerView, (ViewGroup) findViewById(R.id.bannerView2));
    }

    @Override
    protected boolean useAdBanner() {
        // Overrides the AdActivity hook with false; initViews shows banners itself through
        // showBannerAds.
        return false;
    }

    @Override
    protected void releaseTorch() {
        // Runs the base cleanup first, then turns the torch off on API 23 and up, logging any
        // CameraAccessException.
        super.releaseTorch();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                cameraManager.setTorchMode("0", false);
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }
}
