/*
 * Finds the launcher activity the way Android does, from the package manager's launch intent, and
 * builds it with that intent. It then checks the menu by its visible texts and by where each of
 * its seven buttons leads.
 */
package com.zenreria.zdzq;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.qmcrer.bmvbxlhqt.oqtg.R;
import com.zenreria.zdzq.activty.AngleActivity;
import com.zenreria.zdzq.activty.CompassActivity;
import com.zenreria.zdzq.activty.GradienterActivity;
import com.zenreria.zdzq.activty.HlActivity;
import com.zenreria.zdzq.activty.RulerActivity;
import com.zenreria.zdzq.activty.ScreenCheckActivity;
import com.zenreria.zdzq.activty.ShouDianTongActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: the launcher intent from the manifest opens the tool menu. Run alone, this prints
 * what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Launches the app as Android would, from its launcher intent. */
    private static Activity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        // This is null when the manifest declares no launcher activity, and the next line then
        // throws.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class is read from the intent, so the test follows whatever activity the manifest
        // names.
        Class<? extends Activity> main = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(main, intent).setup().get();
    }

    @Test
    public void launcherShowsTheToolMenu() throws Exception {
        Activity activity = launch();
        List<String> texts = Screens.texts(activity.getWindow().getDecorView());
        System.out.println(activity.getClass().getSimpleName() + " shows: " + String.join(" | ", texts));
        // The list is exact: any other visible text on the menu screen fails this.
        assertEquals(Arrays.asList("指南针", "水平仪", "屏幕检测", "量角器", "手电筒", "直尺", "汇率换算"), texts);
    }

    @Test
    public void eachToolButtonOpensItsScreen() throws Exception {
        Activity activity = launch();
        int[] buttons = {R.id.n, R.id.o, R.id.p, R.id.q, R.id.r, R.id.s, R.id.t};
        // These are matched to the buttons by index, so both arrays must keep the same order.
        Class<?>[] screens = {CompassActivity.class, GradienterActivity.class, ScreenCheckActivity.class,
                AngleActivity.class, ShouDianTongActivity.class, RulerActivity.class, HlActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            Screens.tap(activity.findViewById(buttons[i]));
            // next takes each tap's request before the following tap and fully sets up the opened
            // screen, so that screen must start cleanly under Robolectric.
            Screens.next(screens[i].asSubclass(Activity.class));
        }
    }
}
