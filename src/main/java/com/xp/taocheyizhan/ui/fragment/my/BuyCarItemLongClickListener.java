/*
 * Turns a long press on a bought-car row into a two-button delete prompt, with the row's id held
 * by a DeleteBuyCarConfirmListener until the user picks a button.
 */
package com.xp.taocheyizhan.ui.fragment.my;

import android.view.View;

import app.ui.dialog.HintTwoButtonDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xp.taocheyizhan.entity.bean.info.BuyCarItemEntity;

class BuyCarItemLongClickListener implements BaseQuickAdapter.OnItemLongClickListener {

    /**
     * Instantiates a new Buy car item long click listener.
     *
     * @param fragment the fragment
     */
    BuyCarItemLongClickListener(MyBuyCarListFragment fragment) {
        this.fragment = fragment;
    }
    final MyBuyCarListFragment fragment;

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Every adapter row must be a BuyCarItemEntity, or this cast throws.
        BuyCarItemEntity buyCarEntity = (BuyCarItemEntity) adapter.getData().get(position);
        long id=buyCarEntity.getId();
        HintTwoButtonDialog dialog = new HintTwoButtonDialog(fragment.getActivity());
        dialog.setTitleText("您是否删除当前车辆？");
        dialog.setCancelAndConfirmText("取消", "确定");
        // The id is read at press time, and fragment.deleteCar runs only if the confirm button
        // (index 1) is pressed.
        dialog.setListener(new DeleteBuyCarConfirmListener(this,id));
        dialog.show();
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
