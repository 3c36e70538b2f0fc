/*
 * Stand-in for Anko's activity starter (no registry here serves Anko): only the member this app
 * calls.
 */
package org.jetbrains.anko.internals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

import kotlin.Pair;

public final class AnkoInternals {
    private AnkoInternals() {
    }

    /**
     * Starts the activity with each pair as an extra; the boxed values read back with getIntExtra,
     * getLongExtra and the like.
     */
    public static void internalStartActivity(Context context, Class<? extends Activity> activity, Pair<String, ?>[] params) {
        Intent intent = new Intent(context, activity);
        for (Pair<String, ?> param : params) {
            // Every value is cast to Serializable here, whereas Anko puts each type with its own
            // putExtra and accepts Parcelable too.
            intent.putExtra(param.getFirst(), (Serializable) param.getSecond());
        }
        context.startActivity(intent);
    }
}
