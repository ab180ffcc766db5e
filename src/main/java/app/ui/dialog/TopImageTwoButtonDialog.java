/*
 * Builds a centered dialog with a top image, a content text and two buttons, set up by chaining
 * setters that each return the dialog. The constructor turns off the window title bar before
 * inflating the layout, then sizes the window to about 90% of the screen width and wires both
 * buttons. The image can be chosen by a small type code, a drawable resource id or a Drawable.
 * Getters yield null on failure and the setters skip null views, so a wrong id never throws. Both
 * buttons share one listener, which gets code 1 for confirm and 2 for cancel. With no listener,
 * either button dismisses the dialog.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import com.xp.taocheyizhan.R;
import com.common.app.ui.dialog.template.listener.DialogButtonListener;
import com.common.app.utils.display.DisplayUtil;

/**
 * 对话框模板，有圆角边框，占用屏幕90%宽，居中显示。
 * 包含两个按钮和一个顶部图片以及一个文本内容
 * 点击空白不消失
 */
public class TopImageTwoButtonDialog extends Dialog implements View.OnClickListener{

    /**
     * When non-null, clicks never dismiss the dialog here; the listener must close it if wanted.
     */
    private DialogButtonListener listener;

    public TopImageTwoButtonDialog(Context context) {
        // A theme id of 0 makes Dialog use the context's default dialog theme.
        this(context,0);
    }

    public TopImageTwoButtonDialog(Context context, int themeResId) {
        super(context, themeResId);
        // The window resizes for the soft keyboard, which starts hidden.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getWindow().setBackgroundDrawableResource(R.drawable.bg_rectangle_b_white_j_8);
        // Has to precede setContentView, since a window feature cannot be requested after content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_top_image_two_btn_templet);
        applyLayout();
        // Runs after inflation so both buttons can be found.
        bindClicks();
    }

    private void bindClicks(){
        // Outside touches do not close the dialog; back-key cancelling is controlled separately by
        // setCancelable.
        setCanceledOnTouchOutside(false);
        findViewById(R.id.dialog_top_image_two_btn_templet_cancel).setOnClickListener(this);
        findViewById(R.id.dialog_top_image_two_btn_templet_confirm).setOnClickListener(this);
    }

    private void applyLayout(){
        // Writes into the window's live params object, which the next lines fetch again and apply.
        getWindow().getAttributes().gravity = Gravity.CENTER;
        DisplayMetrics displayMetrics= DisplayUtil.getDisplayMetrics(getContext());
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Tenths are truncated before the multiply: 720 px gives 72 * 9 = 648 px, and 725 px gives
        // the same.
        lp.width = displayMetrics.widthPixels/10*9;
        getWindow().setAttributes(lp);
    }

    /**
     * Returns this for chaining; null restores self-dismiss in onClick.
     */
    public TopImageTwoButtonDialog setListener(DialogButtonListener listener){
        this.listener=listener;
        return this;
    }

    /**
     * Any exception from the lookup or the cast to ImageView is swallowed and null returned.
     */
    public ImageView getImageView(){
        try {
            return findViewById(R.id.dialog_top_image_two_btn_templet_image);
        }catch (Exception e){}
        return null;
    }

    /**
     * Same null-on-failure rule for the content TextView.
     */
    public TextView getContentView(){
        try {
            return findViewById(R.id.dialog_top_image_two_btn_templet_context);
        }catch (Exception e){}
        return null;
    }

    public TextView getCancelButton(){
        try {
            return findViewById(R.id.dialog_top_image_two_btn_templet_cancel);
        }catch (Exception e){}
        return null;
    }

    public TextView getConfirmButton(){
        try {
            return findViewById(R.id.dialog_top_image_two_btn_templet_confirm);
        }catch (Exception e){}
        return null;
    }

    /**
     * 按类型设置顶部图片：1 实名成功，2 实名失败，3 注意；其他类型不改变图片
     * @param image 图片类型
     * @return TopImageTwoButtonDialog
     */
    public TopImageTwoButtonDialog setImageType(int image){
        // R.drawable ids are nonzero, so 0 marks a type code that matched no case.
        int resImage= 0;
        // Example: setImageType(1) picks the first drawable; setImageType(0) or 7 matches nothing,
        // and the current image stays.
        switch (image){
            case 1:
                resImage= R.drawable.real_name_succeed_small;
                break;
            case 2:
                resImage= R.drawable.real_name_fail_small;
                break;
            case 3:
                resImage= R.drawable.zhuyi;
                break;
        }
        // Skips the view lookup for unmatched type codes.
        if(resImage>0){
            ImageView imageView=getImageView();
            if(imageView!=null){
                imageView.setImageResource(resImage);
            }
        }
        return this;
    }

    /**
     * The id is passed through unchecked, unlike setImageType, so any value reaches
     * ImageView.setImageResource.
     */
    public TopImageTwoButtonDialog setImageResource(int image){
        ImageView imageView=getImageView();
        if(imageView!=null){
            imageView.setImageResource(image);
        }
        return this;
    }

    /**
     * A null drawable is passed through as is, which clears the image.
     */
    public TopImageTwoButtonDialog setImageDrawable(Drawable drawable){
        ImageView imageView=getImageView();
        if(imageView!=null){
            imageView.setImageDrawable(drawable);
        }
        return this;
    }

    /**
     * 设置内容文本
     */
    public TopImageTwoButtonDialog setContentText(String context){
        TextView contextView=getContentView();
        if(contextView!=null)
            contextView.setText(context);
        return this;
    }

    /**
     * 设置内容文本
     */
    public TopImageTwoButtonDialog setContentText(int context){
        // The int is read as a string resource id; an unknown id makes TextView.setText throw.
        TextView contextView=getContentView();
        if(contextView!=null)
            contextView.setText(context);
        return this;
    }

    /**
     * 设置按钮文本
     */
    public TopImageTwoButtonDialog setCancelText(String text){
        TextView leftBtn=getCancelButton();
        if(leftBtn!=null)
            leftBtn.setText(text);
        return this;
    }

    /**
     * 设置按钮文本
     */
    public TopImageTwoButtonDialog setCancelText(int text){
        TextView leftBtn=getCancelButton();
        if(leftBtn!=null)
            leftBtn.setText(text);
        return this;
    }

    /**
     * 设置按钮文本
     */
    public TopImageTwoButtonDialog setConfirmText(String text){
        TextView rightBtn=getConfirmButton();
        if(rightBtn!=null)
            rightBtn.setText(text);
        return this;
    }

    /**
     * 设置按钮文本
     */
    public TopImageTwoButtonDialog setConfirmText(int text){
        TextView rightBtn=getConfirmButton();
        if(rightBtn!=null)
            rightBtn.setText(text);
        return this;
    }

    /**
     * 设置取消确认按钮文本
     */
    public TopImageTwoButtonDialog setCancelAndConfirmText(String leftBtnText,String rightBtnText){
        // The left text goes to cancel and the right text to confirm; each is skipped on its own
        // if its view is missing.
        setCancelText(leftBtnText);
        setConfirmText(rightBtnText);
        return this;
    }

    /**
     * 设置取消确认按钮文本
     */
    public TopImageTwoButtonDialog setCancelAndConfirmText(int leftBtnText,int rightBtnText){
        setCancelText(leftBtnText);
        setConfirmText(rightBtnText);
        return this;
    }

    @Override
    public void onClick(View v) {
        // Only the two bound buttons arrive here; other ids match no branch.
        int id=v.getId();
        if(id==R.id.dialog_top_image_two_btn_templet_confirm) {
            if (listener != null) {
                // Code 1 marks confirm.
                listener.onButtonClick(this,1);
            } else {
                dismiss();
            }
        }else if(id==R.id.dialog_top_image_two_btn_templet_cancel){
            if(listener!=null){
                // Code 2 marks cancel.
                listener.onButtonClick(this,2);
            }else{
                dismiss();
            }
        }
    }

    /**
     * 清除监听
     */
    public void clearListener(){
        // After this, clicks fall back to dismissing the dialog.
        this.listener=null;
    }
}
