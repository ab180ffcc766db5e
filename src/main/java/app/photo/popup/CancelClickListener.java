/*
 * Closes the owner's popup window when the cancel view is tapped. Closing it fires the popup's
 * dismiss listener.
 */
package app.photo.popup;

import android.view.View;

class CancelClickListener implements View.OnClickListener
{
    final PhotoPickerPopup owner;

    CancelClickListener(PhotoPickerPopup photoPickerPopup) {
        owner = photoPickerPopup;
    }

    @Override
    public void onClick(View v) {
        owner.popupWindow.dismiss();
    }
}
