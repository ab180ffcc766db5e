/*
 * Builds a centered dialog with no title, one content text and two buttons, set up by chaining
 * setters that each return the dialog. The constructor sets the window options, inflates the
 * layout, sizes the window and wires both buttons, so every later view lookup searches an inflated
 * tree. Text setters go through getters that return null on failure, so a missing or wrong-typed
 * view is skipped without an error. Both buttons report to one shared listener, with code 1 for
 * confirm and 2 for cancel. With no listener set, either button just dismisses the dialog.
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
 * 对话框模板，有圆角边框，占用屏幕90%宽，居中显示。包含两个按钮，不包含标题
 * 点击空白不消失
 */
public class HintNoTitleTwoButtonDialog extends Dialog implements View.OnClickListener{

    /**
     * When non-null, this class never dismisses on a click, so the listener must call dismiss
     * itself if the dialog should close.
     */
    private DialogButtonListener listener;

    public HintNoTitleTwoButtonDialog(Context context) {
        // A theme id of 0 makes Dialog fall back to the context's default dialog theme.
        this(context,0);
    }

    public HintNoTitleTwoButtonDialog(Context context, int themeResId) {
        super(context, themeResId);
        // The window resizes when the soft keyboard appears, and the keyboard starts hidden when
        // the dialog opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getWindow().setBackgroundDrawableResource(R.drawable.bg_rectangle_b_white_j_8);
        // Must run before setContentView, because a window feature cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_hint_not_title_two_btn_templet);
        // Layout and click wiring come after setContentView, since both need the window and the
        // inflated buttons.
        applyLayout();
        bindClicks();
    }

    private void bindClicks(){
        // Only outside touches are ignored; cancelling with the back key is governed separately by
        // setCancelable.
        setCanceledOnTouchOutside(false);
        findViewById(R.id.dialog_hint_not_title_two_btn_templet_cancel).setOnClickListener(this);
        findViewById(R.id.dialog_hint_not_title_two_btn_templet_confirm).setOnClickListener(this);
    }

    private void applyLayout(){
        // getAttributes returns the window's own params object, so this gravity is carried into
        // the setAttributes call below.
        getWindow().getAttributes().gravity = Gravity.CENTER;
        DisplayMetrics displayMetrics= DisplayUtil.getDisplayMetrics(getContext());
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The division runs before the multiply, so the tenth is truncated first: 1080 px gives
        // 108 * 9 = 972, and 1085 px also gives 972.
        lp.width = displayMetrics.widthPixels/10*9;
        getWindow().setAttributes(lp);
    }

    /**
     * Returns this for chaining; passing null restores the self-dismiss behaviour in onClick.
     */
    public HintNoTitleTwoButtonDialog setListener(DialogButtonListener listener){
        this.listener=listener;
        return this;
    }

    /**
     * Any exception from the lookup or from the cast to TextView is swallowed and null returned;
     * an id that is not in the layout also yields null.
     */
    public TextView getContentView(){
        try {
            return findViewById(R.id.dialog_hint_not_title_two_btn_templet_context);
        }catch (Exception e){}
        return null;
    }

    public TextView getCancelButton(){
        try {
            return findViewById(R.id.dialog_hint_not_title_two_btn_templet_cancel);
        }catch (Exception e){}
        return null;
    }

    public TextView getConfirmButton(){
        try {
            return findViewById(R.id.dialog_hint_not_title_two_btn_templet_confirm);
        }catch (Exception e){}
        return null;
    }

    /**
     * 设置内容文本
     */
    public HintNoTitleTwoButtonDialog setContentText(String context){
        // A null view turns the call into a no-op, so a wrong id fails silently instead of
        // throwing.
        TextView contextView=getContentView();
        if(contextView!=null)
            contextView.setText(context);
        return this;
    }

    /**
     * 设置内容文本
     */
    public HintNoTitleTwoButtonDialog setContentText(int context){
        // The int is a string resource id; an unknown id makes TextView.setText throw, and this
        // null check does not catch that.
        TextView contextView=getContentView();
        if(contextView!=null)
            contextView.setText(context);
        return this;
    }

    /**
     * 设置取消按钮文本
     */
    public HintNoTitleTwoButtonDialog setCancelText(String text){
        TextView cancelTView=getCancelButton();
        if(cancelTView!=null)
            cancelTView.setText(text);
        return this;
    }

    /**
     * 设置取消按钮文本
     */
    public HintNoTitleTwoButtonDialog setCancelText(int text){
        TextView cancelTView=getCancelButton();
        if(cancelTView!=null)
            cancelTView.setText(text);
        return this;
    }

    /**
     * 设置确认按钮文本
     */
    public HintNoTitleTwoButtonDialog setConfirmText(String text){
        TextView confirmTView=getConfirmButton();
        if(confirmTView!=null)
            confirmTView.setText(text);
        return this;
    }

    /**
     * 设置确认按钮文本
     */
    public HintNoTitleTwoButtonDialog setConfirmText(int text){
        TextView confirmTView=getConfirmButton();
        if(confirmTView!=null)
            confirmTView.setText(text);
        return this;
    }

    /**
     * 设置取消确认按钮文本
     */
    public HintNoTitleTwoButtonDialog setCancelAndConfirmText(String leftBtnText,String rightBtnText){
        setCancelText(leftBtnText);
        setConfirmText(rightBtnText);
        return this;
    }

    /**
     * 设置取消确认按钮文本
     */
    public HintNoTitleTwoButtonDialog setCancelAndConfirmText(int leftBtnText,int rightBtnText){
        setCancelText(leftBtnText);
        setConfirmText(rightBtnText);
        return this;
    }

    /**
     * 设置内容文本，并使用默认的取消、确认文本
     * @param context 内容文本
     * @return HintNoTitleTwoButtonDialog
     */
    public HintNoTitleTwoButtonDialog setContentWithDefaultButtons(String context){
        setContentText(context);
        // Overwrites any button text set earlier; call the custom button setters after this one if
        // other labels are wanted.
        setCancelAndConfirmText(R.string.cancel,R.string.confirm);
        return this;
    }

    /**
     * 设置内容文本，并使用默认的取消、确认文本
     * @param context 内容文本
     * @return HintNoTitleTwoButtonDialog
     */
    public HintNoTitleTwoButtonDialog setContentWithDefaultButtons(int context){
        setContentText(context);
        setCancelAndConfirmText(R.string.cancel,R.string.confirm);
        return this;
    }

    @Override
    public void onClick(View v) {
        // Only the two bound buttons reach here; any other id matches no branch and does nothing.
        int id=v.getId();
        if(id==R.id.dialog_hint_not_title_two_btn_templet_confirm) {
            if (listener != null) {
                // Code 1 marks confirm; the dialog stays open unless the listener dismisses it.
                listener.onButtonClick(this,1);
            } else {
                dismiss();
            }
        }else if(id==R.id.dialog_hint_not_title_two_btn_templet_cancel){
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
        // After this, both buttons fall back to dismissing the dialog.
        this.listener=null;
    }
}
