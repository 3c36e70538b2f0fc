/*
 * Static helpers that let the tests act and read like a user: texts walks a view tree for its
 * visible text, tap clicks and then drains the main looper, and next takes the app's latest start
 * request, checks where it goes and builds that screen.
 */
package com.zenreria.zdzq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * What the tests do as a user would: read the screen, tap, and follow the app to its next screen.
 */
final class Screens {
    private Screens() {
    }

    /** The texts shown under view, in layout order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Buttons and edit fields are TextViews too, so their labels and contents are collected;
        // hidden views are skipped.
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    static List<String> latestDialogTexts() {
        // With no dialog shown yet, getLatestDialog gives null and this throws.
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** Taps, then lets the posted work run. */
    static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Starts, as Android would, the screen that the app asked for last. */
    static <T extends Activity> ActivityController<T> next(Class<T> type) {
        // Each call takes one request off Robolectric's queue, so a later call sees the next one.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }
}
