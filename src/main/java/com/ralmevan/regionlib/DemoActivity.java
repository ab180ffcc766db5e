/*
 * Demo screen that inflates activity_demo and opens the region picker dialog from two views: demo
 * with picker type 3 and demo1 with picker type 2.
 */
package com.ralmevan.regionlib;

import android.os.Bundle;

import com.ralmevan.basics.ui.base.ProjectBaseActivity;

public class DemoActivity extends ProjectBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo);
        findViewById(R.id.demo).setOnClickListener(new FirstRegionClickListener(this));
        findViewById(R.id.demo1).setOnClickListener(new SecondRegionClickListener(this));
    }
}
