/*
 * Restores the activity window to full opacity and removes the dim whenever the popup closes,
 * undoing the 0.5 alpha set when it was shown.
 */
package app.photo.popup;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener
{
    final PhotoPickerPopup owner;

    PopupDismissListener(PhotoPickerPopup photoPickerPopup) {
        owner = photoPickerPopup;
    }

    @Override
    public void onDismiss()
    {
        // release() clears the activity before dismissing the popup
        if (owner.activity != null) {
            owner.setWindowAlpha(1.0f, owner.activity);
        }
    }
}
