/*
 * Robolectric tests for MoreActivity's per-category image grid and for the Tab2Adapter and
 * Tab3Adapter rows. Screens are launched from a MainActivity host, and titles() reads the grid
 * adapter's zxmodel list in order. The Tab3 rows are fed the seed catalogue plus a repeat of its
 * first entry to show that the backgrounds cycle.
 */
package com.zenreria.zdzq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmcrer.bmvbxlhqt.oqtg.R;
import com.zenreria.zdzq.activty.MainActivity;
import com.zenreria.zdzq.activty.MoreActivity;
import com.zenreria.zdzq.adapter.Tab2Adapter;
import com.zenreria.zdzq.adapter.Tab3Adapter;
import com.zenreria.zdzq.entity.zxmodel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The image gallery of one category and the catalogue's row adapters.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    private static List<String> titles(MoreActivity grid) {
        List<String> titles = new ArrayList<>();
        for (zxmodel image : grid.getAdapter().getData()) {
            titles.add(image.title);
        }
        return titles;
    }

    @Test
    public void galleryShowsACategoryAndPreviewsATappedImage() {
        Activity host = Robolectric.setupActivity(MainActivity.class);
        // Index 2 must list only 吊灯, the single 灯具 entry in the seed.
        MoreActivity.Companion.launch(host, 2);
        assertEquals(List.of("吊灯"), titles(Screens.next(MoreActivity.class).get()));

        MoreActivity.Companion.launch(host, 0);
        MoreActivity grid = Screens.next(MoreActivity.class).get();
        // Index 0 lists the two 家具 entries in seed order.
        assertEquals(List.of("沙发", "餐桌"), titles(grid));
        RecyclerView images = grid.findViewById(R.id.rv);
        // Both rows must be laid out as children before one can be tapped.
        assertEquals(2, images.getChildCount());
        Screens.tap(images.getChildAt(1));
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        // Tapping the dialog's content view must close the preview.
        Screens.tap(((ViewGroup) preview.findViewById(android.R.id.content)).getChildAt(0));
        assertFalse(preview.isShowing());
    }

    /** Shows the adapter's rows in a list on a screen of the app. */
    private static RecyclerView show(Activity host, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        host.setContentView(list);
        // Idling lets the list lay out so its child rows exist.
        ShadowLooper.idleMainLooper();
        return list;
    }

    @Test
    public void catalogueRowsHighlightTheCheckedOneAndCycleBackgrounds() {
        Activity host = Robolectric.setupActivity(MainActivity.class);
        // The adapter is given no list, yet two rows exist. Only row 0 carries the tab2_ic6
        // highlight and row 1 has no background.
        RecyclerView tabs = show(host, new Tab2Adapter());
        assertEquals(host.getDrawable(R.mipmap.tab2_ic6).getConstantState(),
                tabs.getChildAt(0).getBackground().getConstantState());
        assertNull(tabs.getChildAt(1).getBackground());

        Tab3Adapter adapter = new Tab3Adapter();
        List<zxmodel> rows = zxmodel.getlist();
        // getlist returns a new list, so adding a copy of entry 0 here gives five rows without
        // changing the seed.
        rows.add(zxmodel.getlist().get(0));
        adapter.setList(rows);
        RecyclerView list = show(host, adapter);
        // Four backgrounds cycle, so the fifth row (index 4) repeats the first one.
        int[] backgrounds = {R.mipmap.tab3_ic6, R.mipmap.tab3_ic8, R.mipmap.tab3_ic9, R.mipmap.tab3_ic10, R.mipmap.tab3_ic6};
        for (int i = 0; i < backgrounds.length; i++) {
            assertEquals(host.getDrawable(backgrounds[i]).getConstantState(),
                    list.getChildAt(i).findViewById(R.id.bg).getBackground().getConstantState());
        }
        // A row shows its title and then its ms text.
        assertEquals(List.of("沙发", "客厅沙发"), Screens.texts(list.getChildAt(0)));
    }
}
