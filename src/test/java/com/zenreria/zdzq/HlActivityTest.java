/*
 * Robolectric test for HlActivity's converter. It reads the et_jine text of every laid-out row,
 * which starts at four zeros, then types amounts and taps the top-bar button. It checks that the
 * keyboard closes, that each row scales with the amount at a fixed rate shown to three decimals,
 * and that an empty amount shows a tip and keeps the last results.
 */
package com.zenreria.zdzq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qmcrer.bmvbxlhqt.oqtg.R;
import com.zenreria.zdzq.activty.HlActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The currency converter.
 */
@RunWith(RobolectricTestRunner.class)
public class HlActivityTest {

    private static List<String> amounts(RecyclerView list) {
        List<String> amounts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            amounts.add(((TextView) list.getChildAt(i).findViewById(R.id.et_jine)).getText().toString());
        }
        return amounts;
    }

    @Test
    public void convertsTheAmountIntoEachCurrency() {
        HlActivity activity = Robolectric.setupActivity(HlActivity.class);
        RecyclerView list = activity.findViewById(R.id.list);
        EditText amount = activity.findViewById(R.id.et_put);
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        assertEquals(Arrays.asList("0.000", "0.000", "0.000", "0.000"), amounts(list));

        // The keyboard is shown first so that its hiding after the tap is a real change.
        keyboard.showSoftInput(amount, 0);
        amount.setText("100");
        Screens.tap(activity.findViewById(R.id.topbar_right_btn));
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        // Each figure is the amount times one row's rate; for example, 100 gives 15.680, a rate of
        // 0.1568.
        assertEquals(Arrays.asList("15.680", "13.850", "122.110", "125.700"), amounts(list));

        amount.setText("10");
        Screens.tap(activity.findViewById(R.id.topbar_right_btn));
        // With 10, every result is a tenth of the earlier one, for example 15.680 becomes 1.568.
        assertEquals(Arrays.asList("1.568", "1.385", "12.211", "12.570"), amounts(list));

        amount.setText("");
        Screens.tap(activity.findViewById(R.id.topbar_right_btn));
        // An empty amount shows the 请输入金额 tip instead of converting, so the rows keep the figures
        // for 10.
        assertTrue(Screens.latestDialogTexts().contains("请输入金额"));
        assertEquals(Arrays.asList("1.568", "1.385", "12.211", "12.570"), amounts(list));
    }
}
