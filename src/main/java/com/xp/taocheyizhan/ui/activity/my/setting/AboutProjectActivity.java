/*
 * Shows a static about screen. onCreate inflates the layout, then initToolbar sets up the status
 * bar, writes the centre title and hands the toolbar's navigation click to
 * AboutProjectBackListener, which closes the screen.
 */
package com.xp.taocheyizhan.ui.activity.my.setting;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ralmevan.basics.ui.base.ProjectBaseEditActivity;
import com.xp.taocheyizhan.R;

import lib.basics.core.util.statusbar.StatusBarUtils;

public class AboutProjectActivity extends ProjectBaseEditActivity {

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_project_layout);

        // initToolbar must run after setContentView, because its findViewById lookups only find
        // views once the layout is inflated.
        initToolbar();
    }
    private  void initToolbar(){
        StatusBarUtils.initStatusBar(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.my_toolbar);
        TextView tvTitle = (TextView) findViewById(R.id.toolbar_centre_title_right_button_title);
        tvTitle.setText("关于");
        toolbar.setNavigationOnClickListener(new AboutProjectBackListener(this));

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
