/*
 * Shows a bottom popup that offers camera capture or a gallery pick, then hands the chosen image
 * Uri back through PhotoResultCallback. showPopup first checks camera and storage permissions. If
 * they are missing, it requests them with code 700, and the host must forward the answer to
 * onRequestPermissionsResult, which shows the popup once they are granted. The click listeners
 * dismiss the popup and launch the camera or the picker through the fragment when one was given,
 * otherwise through the activity, so the host must also forward onActivityResult here. Shared
 * fields such as photoUri, pendingRequestType and anchorView carry data between these calls, and
 * release clears them.
 */
package app.photo.popup;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.core.os.EnvironmentCompat;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import app.AppContextHolder;
import com.xp.taocheyizhan.R;
import app.permission.PermissionGroups;
import app.permission.PermissionHelper;
import app.util.helper.FileProviderHelper;
import lib.base.core.util.time.DateFormatter;

/**
 * 选取图片弹框
 */
public class PhotoPickerPopup {
    /**
     * 弹框的requestCode
     */
    static final int REQUEST_PICK_IMAGE = 0x0c;
    private static final int REQUEST_TAKE_PHOTO = 0x10;
    public PermissionHelper permissionHelper;
    /**
     * 弹框
     */
    PopupWindow popupWindow;
    Activity activity;
    /**
     * Optional. When it is non-null, permission requests and activity launches go through it, so
     * their results arrive in the fragment's callbacks rather than the activity's.
     */
    Fragment fragment;
    /**
     *  用户对功能类型进行统计，记录不同的类型
     */
    private int pendingRequestType;
    /**
     * 照相保存路径
     */
    private Uri photoUri;
    /**
     * 拍照成功的回调
     */
    private PhotoResultCallback callback;
    /**
     * 页面根布局
     */
    private View anchorView;
    /**
     * Android Q 及以上通过 MediaStore 生成照片 Uri
     */
    private boolean useMediaStoreUri = Build.VERSION.SDK_INT > Build.VERSION_CODES.P;
    /**
     * The popup is built at once by initPopup, so activity must be non-null here; fragment may be
     * null.
     */
    public PhotoPickerPopup(Activity act,Fragment fragment) {
        activity = act;
        this.fragment=fragment;
        permissionHelper = new PermissionHelper();
        initPopup();
    }

    /**
     * Returns this so the call can be chained after the constructor. A null callback makes the
     * result branches skip reporting.
     */
    public PhotoPickerPopup setCallback(PhotoResultCallback callback) {
        this.callback = callback;
        return this;
    }

    /*===========各种回调逻辑处理 start========================================================================*/

    /**
     * 弹框入口
     */
    public void showPopup(int requestType ,View rootLayout) {
        // The type is kept so the callback can echo it back as callBackType. The root view is kept
        // so the popup can still be anchored after a later permission grant.
        pendingRequestType = requestType;
        anchorView = rootLayout;
        //判断权限使用
        PermissionGroups permissionGroups = new PermissionGroups();
        String[] cameraStoragePermissions = permissionGroups.cameraStoragePermissions();
        boolean isHas = permissionHelper.hasPermissions(activity,cameraStoragePermissions );
        if (isHas) {
            showAtAnchor(rootLayout);
        } else {
            List<String> strings = Arrays.asList(cameraStoragePermissions);
            // Each path uses request code 700, which is the only code onRequestPermissionsResult
            // acts on.
            if(fragment!=null){
                permissionHelper.requestPermissions(fragment,strings , 700);
            }else{
                permissionHelper.requestPermissions(activity,strings , 700);
            }

        }
    }
    /**
     * 显示弹窗
     */
    private void showAtAnchor(View rootLayout) {
        // Dims the activity window to half alpha while the popup is up. PopupDismissListener sets
        // it back to 1.
        setWindowAlpha(0.5f, activity);
        // A background drawable is set together with outside-touchable so that a tap outside the
        // popup closes it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 让popWnd点击外部时关闭
        popupWindow.setOutsideTouchable(true);
        // 显示popWnd窗体
        popupWindow.showAtLocation(rootLayout, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Only code 700 is handled; any other request code leaves the popup hidden.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean perm = false;
        switch (requestCode) {
            //相机/摄像头/存储权限
            case 700:
                String pcs = "需要获取“相机/摄像头/储存”权限,否则应用无法正常使用,请前往 应用信息-->权限 页面设置该应用权限为允许";
                // handleResult receives the message for the denied case. Only a true result shows
                // the popup, anchored to the view stored by showPopup.
                perm = permissionHelper.handleResult(activity, permissions, grantResults, null, pcs,
                        "", null, false);
                if (perm) {
                    showAtAnchor(anchorView);
                }
                break;
        }
    }

    /**
     * Both success branches report resultCode 1 and the request type saved by showPopup. A camera
     * result that is not RESULT_OK falls to the last branch, which on API 29 and above removes the
     * MediaStore row inserted by createMediaUri.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The camera writes to the Uri passed as EXTRA_OUTPUT, so the stored photoUri is reported
        // rather than anything read from data.
        if (requestCode == REQUEST_TAKE_PHOTO && activity.RESULT_OK == resultCode) {
            //在onActivityResult中通过判断 requestCode== REQUEST_TAKE_PHOTO ;resultCode==RESULT_OK来进行判断。一定要加resultCode =RESULT_OK 这段代码；此代码是进行判断扫描或者是相机 操作是否已经成功。
            //此处直接获取intent需要判断一下是否 resultCode==RESULT_OK 通过，不然操作回出现空指针异常。
            //获取照片资源，进行图片加载。
            if (callback != null) {
                callback.onPhotoResult(1, pendingRequestType, photoUri);
            }
        } else if (requestCode == REQUEST_PICK_IMAGE && activity.RESULT_OK == resultCode) {

            // For a gallery pick, the chosen image comes from the returned intent's data Uri.
            Uri imageUri = data.getData();
            if (callback != null) {
                callback.onPhotoResult(1, pendingRequestType, imageUri);
            }
        } else if (requestCode == REQUEST_TAKE_PHOTO && useMediaStoreUri && photoUri != null) {
            // 取消拍照时删除预先插入的空图片条目
            activity.getContentResolver().delete(photoUri, null, null);
        }
    }

    /*===========各种回调逻辑处理 end========================================================================*/
    /*===========弹框处理====================================================================================*/
    /**
     * 初始化弹框
     */
    private void initPopup() {
        View contentView = activity.getLayoutInflater().inflate(R.layout.popu_portrait, null);
        // Each of the three views gets a listener that holds this instance and reads popupWindow,
        // activity and fragment directly.
        contentView.findViewById(R.id.paizhao).setOnClickListener(new TakePhotoClickListener(this));
        contentView.findViewById(R.id.xiangce).setOnClickListener(new PickImageClickListener(this));
        contentView.findViewById(R.id.cancle).setOnClickListener(new CancelClickListener(this));

        // The last argument makes the popup focusable, so it takes key events such as the back
        // press.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);

        // Every dismissal, whether from a button, an outside touch or release, passes through this
        // listener, which restores the window alpha.
        popupWindow.setOnDismissListener(new PopupDismissListener(this));
    }

    /**
     * 设置屏幕背景是否透明
     */
    public void setWindowAlpha(float bgAlpha, Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        // Only an exact 1 clears the dim flag. Any other value, such as 0.5f, sets that alpha and
        // adds FLAG_DIM_BEHIND.
        if (bgAlpha == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // The changed attributes take effect only once they are written back to the window.
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 生成文件名
     */
    private String createFileName() {
        // The name is the DateFormatter timestamp followed by a random UUID with its four dashes
        // removed (32 hex characters) and then .jpg, so two photos taken in the same instant still
        // get distinct names.
        return DateFormatter.format("", System.currentTimeMillis()) + UUID.randomUUID().toString().replace("-", "") + ".jpg";
    }

    /*===========弹框业务处理====================================================================================*/
    /**
     * 拍照
     */
    final void takePhoto() {
        final Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no app can handle image capture, the method returns without launching anything or
        // telling the caller.
        if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
            File photoFile = null;
            Uri photoUri = null;

            // On API 29 and above the target is a new MediaStore row. Below that it is a file in
            // app-specific storage, exposed through FileProviderHelper.
            if (useMediaStoreUri) {
                    photoUri = createMediaUri();
            } else {
                try {
                    photoFile = createImageFile();
                } catch (IOException e) {
                    // A failed file creation leaves photoFile null, and the null Uri then skips
                    // the launch below.
                    e.printStackTrace();
                }
                if (photoFile != null) {
                    FileProviderHelper fileprovider = new FileProviderHelper();
                    photoUri = fileprovider.getUri(activity, photoFile, takePictureIntent);
                }
            }
            // Stored before launching, because onActivityResult reports or deletes this Uri after
            // the camera returns. Each call overwrites it, null included.
            this.photoUri = photoUri;
            if (photoUri != null) {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                // Lets the camera app write the picture into the Uri.
                takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                if(fragment!=null){
                    fragment.startActivityForResult(takePictureIntent, REQUEST_TAKE_PHOTO);
                }else{
                    activity.startActivityForResult(takePictureIntent, REQUEST_TAKE_PHOTO);
                }
            }
        }
    }

    private Uri createMediaUri() {
        // When external storage is mounted, an empty row goes into the external images collection,
        // otherwise into the internal one. insert may return null, and takePhoto then skips the
        // launch.
        if (android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
            return activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        }
        else {
            return activity.getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
        }
    }
    /**
     * 创建文件
     */
    private File createImageFile() throws IOException {
        // getExternalFilesDir returns null when shared storage is unavailable, and then no file is
        // made.
        File picturesDir = AppContextHolder.getInstance().context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (picturesDir == null) {
            return null;
        }
        if (!picturesDir.exists()) {
            picturesDir.mkdir();
        }
        // Create an image file name
        String imageFileName = createFileName();
        File imageFile = new File(picturesDir, imageFileName);
        // The file itself is not created here. Only its path is returned, once the storage holding
        // it reports as mounted.
        String state = androidx.core.os.EnvironmentCompat.getStorageState(imageFile);
        if (!Environment.MEDIA_MOUNTED.equals(state)) {
            return null;
        }
        return imageFile;
    }


    /**
     * 照片选择 回调
     */
    public interface PhotoResultCallback {
        /**
         * 照片选择
         *
         * @param resultCode 结果码
         * @param callBackType 回调类型
         * @param photoUri 照片URl
         */
        public void onPhotoResult(int resultCode, int callBackType, Uri photoUri);
    }

    /*===========释放资源====================================================================================*/

    public void release() {
        // After this the instance cannot be used again, because showPopup and the click listeners
        // read the fields cleared here.
        fragment = null;
        activity = null;
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        popupWindow = null;
        permissionHelper = null;
        anchorView = null;
        photoUri = null;
        callback = null;
    }
}
