/*
 * Binds HlActivity's list, top bar and amount field by id from the given root view. Every lookup
 * is required, so a missing id fails during construction with the quoted field name. unbind leaves
 * the fields set.
 */
package com.zenreria.zdzq.activty;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmcrer.bmvbxlhqt.oqtg.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class HlActivity_ViewBinding implements Unbinder {
  @UiThread
  public HlActivity_ViewBinding(HlActivity target, View source) {
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.et_put = Utils.findRequiredViewAsType(source, R.id.et_put, "field 'et_put'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
