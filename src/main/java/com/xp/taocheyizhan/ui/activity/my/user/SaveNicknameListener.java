/*
 * Handles the toolbar's save item. An empty or whitespace-only entry shows a prompt and keeps the
 * screen open. Otherwise the trimmed text goes back to the caller and the screen closes.
 */
package com.xp.taocheyizhan.ui.activity.my.user;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.xp.taocheyizhan.R;

import app.util.ToastUtil;

class SaveNicknameListener implements Toolbar.OnMenuItemClickListener {
  final UpdateNicknameActivity activity;

  SaveNicknameListener(UpdateNicknameActivity updateNicknameActivity) {
    this.activity = updateNicknameActivity;
  }

  @Override
  public boolean onMenuItemClick(MenuItem menuItem) {
    if (menuItem.getItemId() == R.id.item_menu_view) {
      String nickname = this.activity.nicknameInput.getText().toString().trim();
      if (TextUtils.isEmpty(nickname)) {
        ToastUtil.show("请输入昵称");
      } else {
        Intent intent = new Intent();
        intent.putExtra("nickname", nickname);
        // The caller reads the trimmed name from the "nickname" extra.
        this.activity.setResult(Activity.RESULT_OK, intent);
        this.activity.finish();
      } 
    } 
    // Returns true for every item, so the click counts as handled even for items other than save.
    return true;
  }
}
