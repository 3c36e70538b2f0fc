/*
 * Drives the add-and-edit screen and the per-type list through Robolectric as a user would, then
 * checks what LitePal queries read back. Each test starts MainActivity as the host, lets the app
 * request a screen and opens it with Screens.next. An image is chosen by answering the picker
 * request with a content address, which becomes the row's img.
 */
package com.zenreria.zdzq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.qmcrer.bmvbxlhqt.oqtg.R;
import com.zenreria.zdzq.activty.AddActivity;
import com.zenreria.zdzq.activty.MainActivity;
import com.zenreria.zdzq.activty.MoresnActivity;
import com.zenreria.zdzq.entity.LxModel;
import com.zenreria.zdzq.entity.mModel;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Adding and editing types and furniture, and the furniture list of one type.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {
    /** The screen that the records are opened from. */
    private Activity host;

    @Before
    public void startApp() {
        // Granted up front so that the image tap can go straight to the picker request that
        // pickImage looks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        host = Robolectric.setupActivity(MainActivity.class);
    }

    /** Taps the image and answers the system's picker with that address. */
    private static void pickImage(AddActivity add, String address) {
        Screens.tap(add.findViewById(R.id.img1));
        Intent picker = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals("image/*", picker.getType());
        // With no ClipData in the reply, PickerMediaContract.parseResult falls back to getData, so
        // the app gets this address as its only picked item.
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse(address)));
    }

    /** Types the name and text and taps save. */
    private static void fillAndSave(AddActivity add, String name, String text) {
        ((EditText) add.findViewById(R.id.add_name)).setText(name);
        ((EditText) add.findViewById(R.id.add_total)).setText(text);
        Screens.tap(add.findViewById(R.id.add));
    }

    @Test
    public void addingATypeNeedsAnImageAndAName() {
        // Mode 0 with 5 makes a new LxModel whose fgmodel_id is 5, as the queries below show.
        AddActivity.start(host, 0, 5L);
        AddActivity add = Screens.next(AddActivity.class).get();
        // The image is checked first: with a name but no image, only the image message shows, and
        // the dialog holds no other text.
        fillAndSave(add, "卧室", "");
        assertEquals(Arrays.asList("请先添加图片"), Screens.latestDialogTexts());
        pickImage(add, "content://media/1");
        fillAndSave(add, "", "二楼");
        assertEquals(Arrays.asList("请先输入名称"), Screens.latestDialogTexts());
        assertTrue(LitePal.where("fgmodel_id = ?", "5").find(LxModel.class).isEmpty());

        fillAndSave(add, "卧室", "二楼");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        List<LxModel> saved = LitePal.where("fgmodel_id = ?", "5").find(LxModel.class);
        assertEquals(1, saved.size());
        // Worked mapping: add_name gives title, add_total gives content, and the picked address
        // gives img.
        assertEquals(Arrays.asList("卧室", "二楼", "content://media/1"),
                Arrays.asList(saved.get(0).title, saved.get(0).content, saved.get(0).img));
    }

    @Test
    public void editingATypeSavesItsRow() {
        LxModel type = new LxModel();
        type.title = "客厅";
        type.img = "content://media/2";
        // save fills type.id, because LitePal.save writes the new row id to every field that maps
        // to the id column.
        type.save();
        // Mode 1 opens the existing row by its id, and the screen starts filled with its title.
        AddActivity.start(host, 1, type.id);
        AddActivity edit = Screens.next(AddActivity.class).get();
        assertEquals("客厅", ((EditText) edit.findViewById(R.id.add_name)).getText().toString());
        fillAndSave(edit, "大客厅", "一楼");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        LxModel saved = LitePal.find(LxModel.class, type.id);
        // No new image was picked, so img keeps the stored address while title and content take
        // the typed text.
        assertEquals(Arrays.asList("大客厅", "一楼", "content://media/2"), Arrays.asList(saved.title, saved.content, saved.img));
        // The edit updated the row in place rather than adding a second one.
        assertTrue(LitePal.where("title = ?", "客厅").find(LxModel.class).isEmpty());
    }

    @Test
    public void furnitureListAddsAndEditsUnderItsType() {
        mModel bed = new mModel();
        bed.lxmodel_id = 7;
        bed.title = "床";
        bed.content = "实木";
        bed.img = "content://media/4";
        bed.save();
        mModel elsewhere = new mModel();
        elsewhere.lxmodel_id = 8;
        elsewhere.title = "书桌";
        elsewhere.save();

        MoresnActivity.Companion.start(host, 7);
        ActivityController<MoresnActivity> list = Screens.next(MoresnActivity.class);
        RecyclerView rows = list.get().findViewById(R.id.rv);
        assertEquals(Arrays.asList("床", "实木"), Screens.texts(rows));

        // The test passes no type here, yet the new row appears in type 7's list, which shows only
        // rows of that type.
        Screens.tap(list.get().findViewById(R.id.ib_add));
        AddActivity add = Screens.next(AddActivity.class).get();
        pickImage(add, "content://media/3");
        fillAndSave(add, "衣柜", "白色");
        // Pausing and resuming imitates the return to the list; draining the looper lets posted
        // updates reach the RecyclerView before it is read.
        list.pause().resume();
        ShadowLooper.idleMainLooper();
        // New rows come after older ones because LitePal's Query.find orders rows by id.
        assertEquals(Arrays.asList("床", "实木", "衣柜", "白色"), Screens.texts(rows));

        Screens.tap(rows.getChildAt(0));
        AddActivity edit = Screens.next(AddActivity.class).get();
        assertEquals("床", ((EditText) edit.findViewById(R.id.add_name)).getText().toString());
        fillAndSave(edit, "双人床", "实木");
        list.pause().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("双人床", "实木", "衣柜", "白色"), Screens.texts(rows));
    }
}
