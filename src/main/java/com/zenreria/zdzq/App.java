/*
 * Initializes LitePal at process start and, when no zxmodel row with id 1 exists yet, saves every
 * getlist() entry so the catalogue is seeded only once.
 */
package com.zenreria.zdzq;

import android.app.Application;

import com.zenreria.zdzq.entity.zxmodel;

import org.litepal.LitePal;

/**
 * Opens the database and stores the built-in catalogue on the first start.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        LitePal.initialize(this);
        if (LitePal.find(zxmodel.class, 1) == null) {
            for (zxmodel model : zxmodel.getlist()) {
                model.save();
            }
        }
    }
}
