/*
 * Static one-call wrapper around QMUIStatusBarHelper.translucent; it holds no state and cannot be
 * instantiated.
 */
package com.zenreria.zdzq.view.helper;

import android.app.Activity;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/**
 * Lets a screen draw under a translucent status bar.
 */
public final class ImmersiveHelper {
    private ImmersiveHelper() {
    }

    public static void apply(Activity activity) {
        QMUIStatusBarHelper.translucent(activity);
    }
}
