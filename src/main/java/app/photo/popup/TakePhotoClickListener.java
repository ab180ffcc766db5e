/*
 * Handles the camera option. It closes the popup first, then lets the owner prepare a target Uri
 * and launch the camera.
 */
package app.photo.popup;

import android.view.View;

class TakePhotoClickListener implements View.OnClickListener
{
    final PhotoPickerPopup owner;

    TakePhotoClickListener(PhotoPickerPopup photoPickerPopup) {
        owner = photoPickerPopup;
    }

    @Override
    public void onClick(View v) {
        owner.popupWindow.dismiss();
        owner.takePhoto();
    }
}
