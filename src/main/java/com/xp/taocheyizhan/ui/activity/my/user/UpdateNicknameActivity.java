/*
 * Shows one text field for a new nickname, focuses it and brings up the keyboard. The toolbar's
 * back arrow closes the screen. Its save item hands checking the input and returning the result to
 * SaveNicknameListener.
 */
package com.xp.taocheyizhan.ui.activity.my.user;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ralmevan.basics.ui.base.ProjectBaseEditActivity;
import com.xp.taocheyizhan.R;

import lib.basics.core.util.statusbar.StatusBarUtils;

public class UpdateNicknameActivity extends ProjectBaseEditActivity {
    /**
     * Public so that SaveNicknameListener can read the typed text. It is null until onCreate has
     * bound the layout.
     */
    public EditText nicknameInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the findViewById calls in this class, because they look inside this
        // layout.
        setContentView(R.layout.activity_update_nickname);
        this.nicknameInput = (EditText) findViewById(R.id.edit);
        initToolbar();
        focusAndShowInput(this.nicknameInput);
    }

    /**
     * Makes the field focusable, including in touch mode, before asking for focus, so requestFocus
     * can take effect.
     */
    public void focusAndShowInput(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // The keyboard shows whenever the window gains focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    private void initToolbar() {
        StatusBarUtils.initEditStatusBar(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.my_toolbar);
        ((TextView) findViewById(R.id.toolbar_centre_title_right_button_title)).setText("修改昵称");
        toolbar.setNavigationOnClickListener(new NicknameBackListener(this));
        // The menu is inflated before findItem, so the save item exists when it is renamed. The
        // null check covers a menu that has no item with that id.
        toolbar.inflateMenu(R.menu.item_menu);
        MenuItem menuItem = toolbar.getMenu().findItem(R.id.item_menu_view);
        if (menuItem != null) {
            menuItem.setTitle("保存");
        }
        toolbar.setOnMenuItemClickListener(new SaveNicknameListener(this));
    }
}
