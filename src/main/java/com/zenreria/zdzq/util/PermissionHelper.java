/*
 * Static helper that narrows the requested permissions to the ones not yet granted. It calls back
 * at once when none are missing. Otherwise it shows the reason as a toast and launches a one-off
 * system request through the activity's result registry.
 */
package com.zenreria.zdzq.util;

import android.content.Context;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lib.permission.util.PermissionChecker;

/**
 * Asks for the permissions that are not granted yet and calls onGranted once all are held.
 */
public final class PermissionHelper {

    public interface Callback {
        void onGranted();
    }

    private PermissionHelper() {
    }

    /**
     * context is the screen asking. The reason is shown before the system asks; a refusal calls
     * nothing.
     */
    public static void request(Context context, String reason, Callback callback, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!PermissionChecker.isGranted(context, permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onGranted();
            return;
        }
        Toast.makeText(context, reason, Toast.LENGTH_SHORT).show();
        // A one-element array lets the result lambda reach the launcher it belongs to, since a
        // local variable cannot be used inside its own initializer.
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        // context must be a ComponentActivity, or the cast throws. Registering directly on the
        // registry works at any point in the lifecycle, and the nanoTime key keeps overlapping
        // requests from sharing an entry.
        launcher[0] = ((ComponentActivity) context).getActivityResultRegistry().register(
                "permission#" + System.nanoTime(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                (Map<String, Boolean> result) -> {
                    // Unregisters first, so the one-shot entry is removed whatever the answer.
                    launcher[0].unregister();
                    // onGranted runs only when every permission asked for is granted; an empty
                    // result (a cancelled request) counts as a refusal. For example, {CAMERA:
                    // true, RECORD_AUDIO: false} calls nothing.
                    if (!result.isEmpty() && !result.containsValue(false)) {
                        callback.onGranted();
                    }
                });
        launcher[0].launch(missing.toArray(new String[0]));
    }
}
