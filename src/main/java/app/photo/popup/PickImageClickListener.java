/*
 * Handles the gallery option. It closes the popup and opens a picker for any image in external
 * storage, launched through the owner's fragment if one is set, else its activity. The result
 * comes back under REQUEST_PICK_IMAGE to that host, which must forward it to onActivityResult.
 */
package app.photo.popup;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

class PickImageClickListener implements View.OnClickListener
{
    final PhotoPickerPopup owner;

    PickImageClickListener(PhotoPickerPopup photoPickerPopup) {
        owner = photoPickerPopup;
    }

    @Override
    public void onClick(View v) {
        owner.popupWindow.dismiss();
        //获取图片文件的URI
        final Intent intentToPickPic = new Intent(Intent.ACTION_PICK, null);
        intentToPickPic.setDataAndType
                (MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        //显示所有手机上可以处理图片的应用
        if(owner.fragment!=null){
            owner.fragment.startActivityForResult(intentToPickPic, PhotoPickerPopup.REQUEST_PICK_IMAGE);
        }else{
            owner.activity.startActivityForResult(intentToPickPic, PhotoPickerPopup.REQUEST_PICK_IMAGE);
        }
    }
}
