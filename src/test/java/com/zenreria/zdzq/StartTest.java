package com.zenreria.zdzq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qmcrer.bmvbxlhqt.oqtg.R;
import com.zenreria.zdzq.activty.AngleActivity;
import com.zenreria.zdzq.activty.CompassActivity;
import com.zenreria.zdzq.activty.GradienterActivity;
import com.zenreria.zdzq.activty.HlActivity;
import com.zenreria.zdzq.activty.RulerActivity;
import com.zenreria.zdzq.activty.ScreenCheckActivity;
import com.zenreria.zdzq.activty.ShouDianTongActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: the launcher intent from the manifest opens the tool menu. Run alone, this prints
 * what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Launches the app as Android would, from its launcher intent. */
    static Activity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> main = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(main, intent).setup().get();
    }

    static void shownTexts(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shownTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void launcherShowsTheToolMenu() throws Exception {
        Activity activity = launch();
        List<String> texts = new ArrayList<>();
        shownTexts(activity.getWindow().getDecorView(), texts);
        System.out.println(activity.getClass().getSimpleName() + " shows: " + String.join(" | ", texts));
        assertEquals(Arrays.asList("指南针", "水平仪", "屏幕检测", "量角器", "手电筒", "直尺", "汇率换算"), texts);
    }

    @Test
    public void eachToolButtonOpensItsScreen() throws Exception {
        Activity activity = launch();
        int[] buttons = {R.id.n, R.id.o, R.id.p, R.id.q, R.id.r, R.id.s, R.id.t};
        Class<?>[] screens = {CompassActivity.class, GradienterActivity.class, ScreenCheckActivity.class,
                AngleActivity.class, ShouDianTongActivity.class, RulerActivity.class, HlActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            ShadowLooper.idleMainLooper();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            Robolectric.buildActivity(screens[i].asSubclass(Activity.class), started).setup();
        }
    }
}
