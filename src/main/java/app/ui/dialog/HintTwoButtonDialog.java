/*
 * Builds a centered dialog with a title, a content text and two buttons, set up by chaining
 * setters that each return the dialog. The constructor turns off the window title bar before
 * inflating the layout, then sizes the window to about 90% of the screen width and wires both
 * buttons. Getters look views up on every call and yield null on failure; the setters skip a null
 * view, so a wrong id never throws. Both buttons share one listener, which gets code 1 for confirm
 * and 2 for cancel. With no listener, either button simply dismisses the dialog.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import com.xp.taocheyizhan.R;
import com.common.app.ui.dialog.template.listener.DialogButtonListener;
import com.common.app.utils.display.DisplayUtil;

/**
 * 对话框模板，有圆角边框，占用屏幕90%宽，居中显示。包含两个按钮，和标题、内容文本
 * 点击空白不消失
 */
public class HintTwoButtonDialog extends Dialog implements View.OnClickListener{

    /**
     * When non-null, clicks never dismiss the dialog here; the listener decides whether to close
     * it.
     */
    private DialogButtonListener listener;

    public HintTwoButtonDialog(Context context) {
        // A theme id of 0 makes Dialog use the context's default dialog theme.
        this(context,0);
    }

    public HintTwoButtonDialog(Context context, int themeResId) {
        super(context, themeResId);
        // The window resizes for the soft keyboard, which starts hidden.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getWindow().setBackgroundDrawableResource(R.drawable.bg_rectangle_b_white_j_8);
        // Has to precede setContentView, since a window feature cannot be requested after content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_hint_two_btn_templet);
        applyLayout();
        // Wiring runs after inflation so both buttons can be found.
        bindClicks();
    }

    private void bindClicks(){
        // Outside touches do not close the dialog; back-key cancelling is controlled separately by
        // setCancelable.
        setCanceledOnTouchOutside(false);
        findViewById(R.id.dialog_hint_two_btn_templet_cancel).setOnClickListener(this);
        findViewById(R.id.dialog_hint_two_btn_templet_confirm).setOnClickListener(this);
    }

    private void applyLayout(){
        // Writes into the window's live params object, which the next lines fetch again and apply.
        getWindow().getAttributes().gravity = Gravity.CENTER;
        DisplayMetrics displayMetrics= DisplayUtil.getDisplayMetrics(getContext());
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Tenths are truncated before the multiply: 1440 px gives 144 * 9 = 1296 px, and 1449 px
        // gives the same.
        lp.width = displayMetrics.widthPixels/10*9;
        getWindow().setAttributes(lp);
    }

    /**
     * Returns this for chaining; null restores self-dismiss in onClick.
     */
    public HintTwoButtonDialog setListener(DialogButtonListener listener){
        this.listener=listener;
        return this;
    }

    /**
     * Any exception from the lookup or the cast to TextView is swallowed and null returned.
     */
    public TextView getTitleView(){
        try {
            return findViewById(R.id.dialog_hint_two_btn_templet_title);
        }catch (Exception e){}
        return null;
    }

    public TextView getContentView(){
        try {
            return findViewById(R.id.dialog_hint_two_btn_templet_content);
        }catch (Exception e){}
        return null;
    }

    public TextView getCancelButton(){
        try {
            return findViewById(R.id.dialog_hint_two_btn_templet_cancel);
        }catch (Exception e){}
        return null;
    }

    public TextView getConfirmButton(){
        try {
            return findViewById(R.id.dialog_hint_two_btn_templet_confirm);
        }catch (Exception e){}
        return null;
    }

    /**
     * 设置标题文本
     */
    public HintTwoButtonDialog setTitleText(String context){
        // Skipped without error when the title view is missing.
        TextView contextView=getTitleView();
        if(contextView!=null)
            contextView.setText(context);
        return this;
    }

    /**
     * 设置标题文本
     */
    public HintTwoButtonDialog setTitleText(int context){
        // The int is read as a string resource id; an unknown id makes TextView.setText throw.
        TextView contextView=getTitleView();
        if(contextView!=null)
            contextView.setText(context);
        return this;
    }

    /**
     * 设置内容文本
     */
    public HintTwoButtonDialog setContentText(String context){
        TextView contextView=getContentView();
        if(contextView!=null)
            contextView.setText(context);
        return this;
    }

    /**
     * 设置内容文本
     */
    public HintTwoButtonDialog setContentText(int context){
        TextView contextView=getContentView();
        if(contextView!=null)
            contextView.setText(context);
        return this;
    }

    /**
     * 设置按钮文本
     */
    public HintTwoButtonDialog setCancelText(String text){
        TextView leftBtn=getCancelButton();
        if(leftBtn!=null)
            leftBtn.setText(text);
        return this;
    }

    /**
     * 设置按钮文本
     */
    public HintTwoButtonDialog setCancelText(int text){
        TextView leftBtn=getCancelButton();
        if(leftBtn!=null)
            leftBtn.setText(text);
        return this;
    }

    /**
     * 设置按钮文本
     */
    public HintTwoButtonDialog setConfirmText(String text){
        TextView rightBtn=getConfirmButton();
        if(rightBtn!=null)
            rightBtn.setText(text);
        return this;
    }

    /**
     * 设置按钮文本
     */
    public HintTwoButtonDialog setConfirmText(int text){
        TextView rightBtn=getConfirmButton();
        if(rightBtn!=null)
            rightBtn.setText(text);
        return this;
    }

    /**
     * 设置取消确认按钮文本
     */
    public HintTwoButtonDialog setCancelAndConfirmText(String leftBtnText,String rightBtnText){
        // The left text goes to cancel and the right text to confirm; each is skipped on its own
        // if its view is missing.
        setCancelText(leftBtnText);
        setConfirmText(rightBtnText);
        return this;
    }

    /**
     * 设置取消确认按钮文本
     */
    public HintTwoButtonDialog setCancelAndConfirmText(int leftBtnText,int rightBtnText){
        setCancelText(leftBtnText);
        setConfirmText(rightBtnText);
        return this;
    }

    /**
     * 提示标题，内容文本，和默认的取消按钮和确认按钮
     * @param context 内容文本
     * @return HintTwoButtonDialog
     */
    public HintTwoButtonDialog setPromptWithDefaultButtons(String context){
        // The title is always the prompt resource, and the buttons are reset to the default cancel
        // and confirm labels, overwriting earlier calls.
        setTitleText(R.string.prompt);
        setContentText(context);
        setCancelAndConfirmText(R.string.cancel,R.string.confirm);
        return this;
    }

    /**
     * 提示标题，内容文本，和默认的取消按钮和确认按钮
     * @param context 内容文本
     * @return HintTwoButtonDialog
     */
    public HintTwoButtonDialog setPromptWithDefaultButtons(int context){
        setTitleText(R.string.prompt);
        setContentText(context);
        setCancelAndConfirmText(R.string.cancel,R.string.confirm);
        return this;
    }

    @Override
    public void onClick(View v) {
        // Only the two bound buttons arrive here; other ids match no branch.
        int id=v.getId();
        if(id==R.id.dialog_hint_two_btn_templet_confirm) {
            if (listener != null) {
                // Code 1 marks confirm.
                listener.onButtonClick(this,1);
            } else {
                dismiss();
            }
        }else if(id==R.id.dialog_hint_two_btn_templet_cancel){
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
