/*
 * Ruler screen: a RulerView draws the scale, a radio group switches it between two unit types, and
 * a switch can show the camera preview behind it on a TextureView. Turning the switch on first
 * asks for the camera permission through PermissionHelper and opens the camera only from the grant
 * callback. The CameraHelper created there lives until onDestroy, so turning the switch off only
 * hides the texture view.
 */
package com.zenreria.zdzq.activty;

import android.Manifest;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.SwitchCompat;

import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.util.CameraHelper;
import com.zenreria.zdzq.util.PermissionHelper;
import com.zenreria.zdzq.view.ruler.RulerView;
import com.qmcrer.bmvbxlhqt.oqtg.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.HashMap;

public final class RulerActivity extends AdActivity {
    /**
     * Cache from view id to view, created on the first getViewById call.
     */
    private HashMap viewCache;

    public View getViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // Missing views are cached as null, which reads as a miss, so they are searched for again
        // on each call.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    private CameraHelper cameraPreview;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ruler;
    }

    @Override
    protected void initViews() {
        ((QMUITopBarLayout) this.getViewById(R.id.topBar)).setTitle("直尺");
        ((QMUITopBarLayout) this.getViewById(R.id.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                RulerActivity.this.finish();
            }
        });
        this.showBannerAds((FrameLayout) this.getViewById(R.id.bannerView1), (ViewGroup) this.findViewById(R.id.bannerView2));
        ((RadioGroup) this.getViewById(R.id.rg_unit)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(RadioGroup group, int checkedId) {
                // rb_ruler1 selects unit type 0. Any other checked id selects 1, including the -1
                // a RadioGroup reports when it is cleared.
                if (checkedId == R.id.rb_ruler1) {
                    ((RulerView) RulerActivity.this.getViewById(R.id.ruler_view)).setUnitType(0);
                } else {
                    ((RulerView) RulerActivity.this.getViewById(R.id.ruler_view)).setUnitType(1);
                }

            }
        });
        ((SwitchCompat) this.getViewById(R.id.sw_camera)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton button, boolean flag) {
                if (flag) {
                    PermissionHelper.request(RulerActivity.this, "展示摄像头内容用于直尺测量功能", new PermissionHelper.Callback() {
                        @Override
                        public void onGranted() {
                            RulerActivity.this.openCamera();
                        }
                    }, Manifest.permission.CAMERA);
                } else {
                    // The preview is not stopped here; the helper keeps running until onDestroy
                    // releases it.
                    RulerActivity.this.getViewById(R.id.texture_view).setVisibility(View.INVISIBLE);
                }

            }
        });
    }

    @Override
    @RequiresApi(21)
    protected void onDestroy() {
        // Base teardown runs first, then the camera helper is released if one was ever created.
        super.onDestroy();
        if (this.cameraPreview != null) {
            this.cameraPreview.release();
        }

        this.cameraPreview = null;
    }

    @RequiresApi(21)
    private void openCamera() {
        TextureView textureView = (TextureView) this.getViewById(R.id.texture_view);
        textureView.setVisibility(View.VISIBLE);
        // Because of the null check, turning the switch back on only makes the existing preview
        // visible again instead of creating a second CameraHelper.
        if (this.cameraPreview == null) {
            this.cameraPreview = new CameraHelper(this, textureView);
            this.cameraPreview.startPreview();
        }

    }
}
