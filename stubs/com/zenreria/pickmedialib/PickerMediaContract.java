/*
 * Stand-in for the media picker library (not served by the registries here): hands on to the
 * system's content picker and gives back the picked items.
 */
package com.zenreria.pickmedialib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.List;

public class PickerMediaContract extends ActivityResultContract<PickerOptions, PickerMediaContract.Result> {

    @Override
    public Intent createIntent(Context context, PickerOptions options) {
        return new Intent(Intent.ACTION_GET_CONTENT)
                .setType(options.imageOnly ? "image/*" : "*/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, options.maxCount > 1);
    }

    @Override
    public Result parseResult(int resultCode, Intent intent) {
        List<Item> items = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && intent != null) {
            ClipData clip = intent.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    items.add(new Item(clip.getItemAt(i).getUri().toString()));
                }
            } else if (intent.getData() != null) {
                items.add(new Item(intent.getData().toString()));
            }
        }
        return new Result(items);
    }

    public static class Result {
        private final List<Item> items;

        Result(List<Item> items) {
            this.items = items;
        }

        public boolean isSuccess() {
            return !items.isEmpty();
        }

        public List<Item> getItems() {
            return items;
        }
    }

    public static class Item {
        private final String path;

        Item(String path) {
            this.path = path;
        }

        /**
         * The picked item's content address, which Glide loads.
         */
        public String getPath() {
            return path;
        }
    }
}
