/*
 * Fills the three view fields of a ShouDianTongActivity from a source view, looking each one up by
 * id and casting it to the field's type.
 */
package com.zenreria.zdzq.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmcrer.bmvbxlhqt.oqtg.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ShouDianTongActivity_ViewBinding implements Unbinder {

    @UiThread
    public ShouDianTongActivity_ViewBinding(ShouDianTongActivity target, View source) {
        // findRequiredViewAsType fails with an error that uses the quoted field description when
        // the id is missing or the view has another type.
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.kaiguan = Utils.findRequiredViewAsType(source, R.id.kaiguan, "field 'kaiguan'", ImageView.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    }

    // The bound views are not cleared.
    @Override
    public void unbind() {
    }

}
