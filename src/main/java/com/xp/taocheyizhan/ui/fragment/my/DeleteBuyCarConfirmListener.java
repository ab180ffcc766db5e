package com.xp.taocheyizhan.ui.fragment.my;

import android.app.Dialog;

import com.common.app.ui.dialog.template.listener.DialogButtonListener;

/**
 * Runs the delete chosen in the confirmation dialog, reaching the fragment through the long-click
 * listener.
 */
class DeleteBuyCarConfirmListener implements DialogButtonListener {

    /**
     * Instantiates a new Delete buy car confirm listener.
     *
     * @param longClickListener the long click listener
     * @param buyCarId          the buy car id
     */
    DeleteBuyCarConfirmListener(BuyCarItemLongClickListener longClickListener, long buyCarId) {
        this.longClickListener = longClickListener;
        this.buyCarId = buyCarId;
    }
    final BuyCarItemLongClickListener longClickListener;
    final long buyCarId;

    @Override
    public void onButtonClick(Dialog dialog, int buttonIndex) {
        // 1 is the confirm button
        if (buttonIndex == 1) {
            longClickListener.fragment.deleteCar(buyCarId);
        }
        // The dialog closes whichever button was pressed, cancel included.
        dialog.dismiss();
    }
}
