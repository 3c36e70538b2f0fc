/*
 * Launcher screen that only inflates activity_main; everything it shows and does comes from that
 * layout's contents.
 */
package com.zenreria.zdzq.activty;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.qmcrer.bmvbxlhqt.oqtg.R;

/**
 * The launcher screen: its layout holds Tab4Fragment, the tool menu.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
