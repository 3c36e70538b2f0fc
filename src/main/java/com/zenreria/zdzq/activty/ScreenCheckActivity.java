/*
 * Full-screen colour test: each tap on the colour view moves to the next of five fixed colours and
 * paints the view with it, wrapping around at the end. initViews calls nextColor once, so
 * colorIndex moves from 0 to 1 and white is shown first.
 */
package com.zenreria.zdzq.activty;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.zenreria.zdzq.ad.AdActivity;
import com.qmcrer.bmvbxlhqt.oqtg.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.HashMap;

public final class ScreenCheckActivity extends AdActivity {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int colorIndex;
    private final int[] colors = new int[]{Color.BLACK, Color.WHITE, Color.RED, Color.GREEN, Color.BLUE};
    private HashMap viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_screen_check;
    }

    @Override
    protected void initViews() {
        ((QMUITopBarLayout) this.getViewById(R.id.topBar)).addLeftImageButton(R.mipmap.back_white_icon, R.id.qmui_topbar_item_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ScreenCheckActivity.this.finish();
            }
        });
        ((QMUITopBarLayout) this.getViewById(R.id.topBar)).setTitle("屏幕检测");
        this.getViewById(R.id.color_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ScreenCheckActivity.this.nextColor();
            }
        });
        this.nextColor();
    }

    /**
     * Lookups are cached per id; a null result is stored but still counts as a miss.
     */
    public View getViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    private final void nextColor() {
        // The modulo keeps the index in 0..4; from blue at index 4, (4 + 1) % 5 gives 0, which is
        // black.
        this.colorIndex = (this.colorIndex + 1) % this.colors.length;
        this.getViewById(R.id.color_view).setBackgroundColor(this.colors[this.colorIndex]);
    }
}
