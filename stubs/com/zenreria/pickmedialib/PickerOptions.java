/*
 * Stand-in for the media picker library (not served by the registries here): what to pick and how
 * many.
 */
package com.zenreria.pickmedialib;

public class PickerOptions {
    boolean imageOnly;
    int maxCount = 1;

    public void setImageOnly() {
        imageOnly = true;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }
}
