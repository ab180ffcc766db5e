/*
 * A full-width popup holding three buttons inflated from pop_select_pic_layout, all wired to the
 * single listener the caller passes in. The listener gets the tapped button and must switch on its
 * id; the window itself neither dismisses nor acts on any choice. setButtonTexts relabels the
 * buttons after construction.
 */
package com.xp.taocheyizhan.ui.view.pupo;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.xp.taocheyizhan.R;

/**
 * Bottom popup with three buttons (btn_take_photo, btn_pick_photo, btn_cancel); the caller's
 * listener tells them apart by id.
 */
public class SelectPicPopupWindow extends PopupWindow {
    private Button takePhotoButton, pickPhotoButton, cancelButton;

    public SelectPicPopupWindow(Activity context, View.OnClickListener itemsOnClick) {
        super(context);
        // Inflated without a parent because the popup holds the view; its size comes from setWidth
        // and setHeight below.
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_select_pic_layout, null);
        takePhotoButton = (Button) contentView.findViewById(R.id.btn_take_photo);
        pickPhotoButton = (Button) contentView.findViewById(R.id.btn_pick_photo);
        cancelButton = (Button) contentView.findViewById(R.id.btn_cancel);
        takePhotoButton.setOnClickListener(itemsOnClick);
        pickPhotoButton.setOnClickListener(itemsOnClick);
        cancelButton.setOnClickListener(itemsOnClick);
        this.setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable, together with the background drawable set next, lets back and a touch
        // outside dismiss the popup.
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x60000000));
    }

    /** The texts of the take-photo, pick-photo and cancel buttons, in that order. */
    public void setButtonTexts(String take, String pick, String cancel) {
        takePhotoButton.setText(take);
        pickPhotoButton.setText(pick);
        cancelButton.setText(cancel);
    }
}
