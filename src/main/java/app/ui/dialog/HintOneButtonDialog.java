/*
 * Builds a centered dialog with a title, a content text and a single button, set up by chaining
 * setters that return the dialog. The constructor turns off the window title bar before inflating
 * the layout, so the title shown is the layout's own view. It then sizes the window to about 90%
 * of the screen width and wires the button. Getters look views up on each call and yield null on
 * failure, which the setters treat as a silent no-op. A click goes to the listener with code 1, or
 * dismisses the dialog when no listener is set.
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
 * 对话框模板，有圆角边框，占用屏幕90%宽，居中显示。
 * 包含一个按钮，一个标题，一个内容
 * 点击空白不消失
 */
public class HintOneButtonDialog extends Dialog implements View.OnClickListener {

    /**
     * When non-null, clicks are handed over and the dialog stays open until the listener dismisses
     * it; there is no clearListener here, so pass null to setListener to restore self-dismiss.
     */
    private DialogButtonListener listener;

    public HintOneButtonDialog(Context context) {
        // A theme id of 0 makes Dialog use the context's default dialog theme.
        this(context, 0);
    }

    public HintOneButtonDialog(Context context, int themeResId) {
        super(context, themeResId);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getWindow().setBackgroundDrawableResource(R.drawable.bg_rectangle_b_white_j_8);
        // Requested before setContentView because a window feature cannot be added once content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_hint_one_btn_templet);
        applyLayout();
        // Runs after setContentView so the button lookup finds the inflated view.
        bindClick();
    }

    private void bindClick(){
        // Blocks only outside-touch dismissal; back-key cancelling is controlled by setCancelable.
        setCanceledOnTouchOutside(false);
        findViewById(R.id.dialog_hint_one_btn_templet_button).setOnClickListener(this);
    }

    private void applyLayout() {
        // This writes into the window's live params object, which the lines below fetch again and
        // apply.
        getWindow().getAttributes().gravity = Gravity.CENTER;
        DisplayMetrics displayMetrics = DisplayUtil.getDisplayMetrics(getContext());
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Truncates to tenths before multiplying: 720 px gives 72 * 9 = 648 px.
        lp.width = displayMetrics.widthPixels / 10 * 9;
        getWindow().setAttributes(lp);
    }

    public HintOneButtonDialog setListener(DialogButtonListener listener){
        this.listener=listener;
        return this;
    }

    /**
     * Any exception from the lookup or the TextView cast is caught and null returned.
     */
    public TextView getTitleView(){
        try {
            return findViewById(R.id.dialog_hint_one_btn_templet_title);
        }catch (Exception e){}
        return null;
    }

    public TextView getContentView(){
        try {
            return findViewById(R.id.dialog_hint_one_btn_templet_content);
        }catch (Exception e){}
        return null;
    }

    public TextView getButtonView(){
        try {
            return findViewById(R.id.dialog_hint_one_btn_templet_button);
        }catch (Exception e){}
        return null;
    }

    /**
     * 设置标题文本
     */
    public HintOneButtonDialog setTitleText(String context){
        TextView contextView=getTitleView();
        if(contextView!=null)
            contextView.setText(context);
        return this;
    }

    /**
     * 设置标题文本
     */
    public HintOneButtonDialog setTitleText(int context){
        TextView contextView=getTitleView();
        // An int is resolved as a string resource id by TextView.
        if(contextView!=null)
            contextView.setText(context);
        return this;
    }

    /**
     * 设置内容文本
     */
    public HintOneButtonDialog setContentText(String context){
        TextView contextView=getContentView();
        if(contextView!=null)
            contextView.setText(context);
        return this;
    }

    /**
     * 设置内容文本
     */
    public HintOneButtonDialog setContentText(int context){
        TextView contextView=getContentView();
        if(contextView!=null)
            contextView.setText(context);
        return this;
    }

    /**
     * 设置按钮文本
     */
    public HintOneButtonDialog setButtonText(String text){
        TextView cTView=getButtonView();
        if(cTView!=null)
            cTView.setText(text);
        return this;
    }

    /**
     * 设置按钮文本
     */
    public HintOneButtonDialog setButtonText(int text){
        TextView cTView=getButtonView();
        if(cTView!=null)
            cTView.setText(text);
        return this;
    }

    /**
     * 设置标题、内容和按钮文本
     */
    public HintOneButtonDialog setTitleContentButtonText(String title,String content,String button){
        setTitleText(title);
        setContentText(content);
        setButtonText(button);
        return this;
    }

    /**
     * Sets title, content and button in that order; each is skipped on its own if its view is not
     * found.
     */
    public HintOneButtonDialog setTitleContentButtonText(int title,int content,int button){
        setTitleText(title);
        setContentText(content);
        setButtonText(button);
        return this;
    }

    /**
     * 提示框，默认按钮
     * @param content 内容文字
     * @return HintOneButtonDialog
     */
    public HintOneButtonDialog setPromptText(String content){
        // Title and button labels come from fixed string resources and overwrite earlier text;
        // only the content comes from the caller.
        setTitleText(R.string.prompt);
        setContentText(content);
        setButtonText(R.string.got_it);
        return this;
    }

    /**
     * 提示框，默认按钮
     * @param content 内容文字
     * @return HintOneButtonDialog
     */
    public HintOneButtonDialog setPromptText(int content){
        setTitleText(R.string.prompt);
        setContentText(content);
        setButtonText(R.string.got_it);
        return this;
    }

    @Override
    public void onClick(View v) {
        int id=v.getId();
        // Only the single button is bound, so other ids are ignored.
        if(id==R.id.dialog_hint_one_btn_templet_button) {
            if (listener != null) {
                // Code 1 is the only code this dialog sends.
                listener.onButtonClick(this,1);
            } else {
                dismiss();
            }
        }
    }
}
