/*
 * Builds a popup with three buttons: take photo, pick photo and cancel. All three are wired to the
 * single listener passed in, so the caller must tell them apart by the clicked view. The popup
 * fills the screen width, takes focus, slides in with the bottom animation and dims the area
 * behind it with a translucent background. setButtonTexts lets callers relabel any button.
 */
package com.xp.taocheyizhan.carselect;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.xp.taocheyizhan.R;

public class PhotoPopupWindow extends PopupWindow {
    private Button takePhotoButton, pickPhotoButton, cancelButton;
    View contentView;
    private Context context;

    public PhotoPopupWindow(Activity context, View.OnClickListener itemsOnClick) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.pop_selecte_photo, null);

        // The ids must match Button views in pop_selecte_photo; any other view type there would
        // make these casts throw.
        takePhotoButton = (Button) contentView.findViewById(R.id.btn_take_photo);
        pickPhotoButton = (Button) contentView.findViewById(R.id.btn_pick_photo);

        cancelButton = (Button) contentView.findViewById(R.id.btn_cancel);
        // 设置按钮监听
        cancelButton.setOnClickListener(itemsOnClick);
        pickPhotoButton.setOnClickListener(itemsOnClick);
        takePhotoButton.setOnClickListener(itemsOnClick);

        // 设置弹出窗体的View
        this.setContentView(contentView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimBottom);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x60000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // 设置触摸监听
        contentView.setOnTouchListener(new PhotoPopupTouchListener(this));

    }

    /**
     * A null or empty argument keeps that button's current text. For example, passing "Scan", null
     * and "" changes only the first button's label.
     */
    public void setButtonTexts(String firstStr, String secondStr, String thirdStr) {
        if (!TextUtils.isEmpty(firstStr)) takePhotoButton.setText(firstStr);
        if (!TextUtils.isEmpty(secondStr)) pickPhotoButton.setText(secondStr);
        if (!TextUtils.isEmpty(thirdStr)) cancelButton.setText(thirdStr);

    }
}
