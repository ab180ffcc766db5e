/*
 * Builds a centered dialog with a top image, a content text and one button, set up by chaining
 * setters that return the dialog. The constructor turns off the window title bar before inflating
 * the layout, then sizes the window to about 90% of the screen width and wires the button. The
 * image can be chosen by a small type code, by a drawable resource id or by a Drawable. View
 * getters yield null on failure, and every setter skips a null view. A click goes to the listener
 * with code 1, or dismisses the dialog when no listener is set.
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
 * 包含一个顶部图片，一个按钮和一个内容
 * 点击空白不消失
 */
public class TopImageOneButtonDialog extends Dialog implements View.OnClickListener {

    /**
     * When non-null, the dialog stays open after a click until the listener dismisses it; pass
     * null to setListener to restore self-dismiss, as there is no clearListener here.
     */
    private DialogButtonListener listener;

    public TopImageOneButtonDialog(Context context) {
        // A theme id of 0 makes Dialog use the context's default dialog theme.
        this(context, 0);
    }

    public TopImageOneButtonDialog(Context context, int themeResId) {
        super(context, themeResId);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getWindow().setBackgroundDrawableResource(R.drawable.bg_rectangle_b_white_j_8);
        // Must come before setContentView, because a window feature cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_top_image_one_btn_templet);
        applyLayout();
        // Runs after inflation so the button lookup succeeds.
        bindClick();
    }

    private void bindClick() {
        // Only outside-touch dismissal is blocked; back-key cancelling depends on setCancelable.
        setCanceledOnTouchOutside(false);
        findViewById(R.id.dialog_top_image_one_btn_templet_button).setOnClickListener(this);
    }

    private void applyLayout() {
        // Writes into the window's live params object, which the lines below fetch again and
        // apply.
        getWindow().getAttributes().gravity = Gravity.CENTER;
        DisplayMetrics displayMetrics = DisplayUtil.getDisplayMetrics(getContext());
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Truncates to tenths before multiplying: 1080 px gives 972 px, as does 1089 px.
        lp.width = displayMetrics.widthPixels / 10 * 9;
        getWindow().setAttributes(lp);
    }

    public TopImageOneButtonDialog setListener(DialogButtonListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Any exception from the lookup or the cast to ImageView is swallowed and null returned.
     */
    public ImageView getImageView() {
        try {
            return findViewById(R.id.dialog_top_image_one_btn_templet_image);
        } catch (Exception e) {
        }
        return null;
    }

    public TextView getContentView() {
        try {
            return findViewById(R.id.dialog_top_image_one_btn_templet_context);
        } catch (Exception e) {
        }
        return null;
    }

    public TextView getButtonView() {
        try {
            return findViewById(R.id.dialog_top_image_one_btn_templet_button);
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 按类型设置顶部图片：1 实名成功，2 实名失败，3 注意；其他类型不改变图片
     *
     * @param image 图片类型
     * @return TopImageOneButtonDialog
     */
    public TopImageOneButtonDialog setImageType(int image) {
        // R.drawable ids are nonzero, so 0 marks a type code that matched no case.
        int resImage = 0;
        // Example: setImageType(2) picks the second drawable; setImageType(5) matches no case,
        // leaves 0, and the image already shown stays.
        switch (image) {
            case 1:
                resImage = R.drawable.real_name_succeed_small;
                break;
            case 2:
                resImage = R.drawable.real_name_fail_small;
                break;
            case 3:
                resImage = R.drawable.zhuyi;
                break;
        }
        // Skips the view lookup entirely for unmatched type codes.
        if (resImage > 0) {
            ImageView imageView = getImageView();
            if (imageView != null) {
                imageView.setImageResource(resImage);
            }
        }
        return this;
    }

    /**
     * The id is passed through unchecked, unlike setImageType, so any value the caller gives
     * reaches ImageView.setImageResource.
     */
    public TopImageOneButtonDialog setImageResource(int image) {
        ImageView imageView = getImageView();
        if (imageView != null) {
            imageView.setImageResource(image);
        }
        return this;
    }

    /**
     * A null drawable is passed through as is, which clears the image.
     */
    public TopImageOneButtonDialog setImageDrawable(Drawable drawable) {
        ImageView imageView = getImageView();
        if (imageView != null) {
            imageView.setImageDrawable(drawable);
        }
        return this;
    }

    /**
     * 设置内容文本
     */
    public TopImageOneButtonDialog setContentText(String context) {
        TextView contextView = getContentView();
        if (contextView != null)
            contextView.setText(context);
        return this;
    }

    /**
     * 设置内容文本
     */
    public TopImageOneButtonDialog setContentText(int context) {
        // The int is read as a string resource id; an unknown id makes TextView.setText throw.
        TextView contextView = getContentView();
        if (contextView != null)
            contextView.setText(context);
        return this;
    }

    /**
     * 设置按钮文本
     */
    public TopImageOneButtonDialog setButtonText(String text) {
        TextView cTView = getButtonView();
        if (cTView != null)
            cTView.setText(text);
        return this;
    }

    /**
     * 设置按钮文本
     */
    public TopImageOneButtonDialog setButtonText(int text) {
        TextView cTView = getButtonView();
        if (cTView != null)
            cTView.setText(text);
        return this;
    }

    /**
     * 设置内容文本和按钮文本
     */
    public TopImageOneButtonDialog setContentAndButtonText(String content, String button) {
        setContentText(content);
        setButtonText(button);
        return this;
    }

    /**
     * Content is set before the button; each is skipped on its own if its view is missing.
     */
    public TopImageOneButtonDialog setContentAndButtonText(int content, int button) {
        setContentText(content);
        setButtonText(button);
        return this;
    }

    /**
     * 设置内容和“确定”
     *
     * @param content 内容文字
     * @return TopImageOneButtonDialog
     */
    public TopImageOneButtonDialog setDefaultConfirmText(String content) {
        setContentText(content);
        // The button label is fixed to the confirm string resource and replaces any earlier button
        // text.
        setButtonText(R.string.confirm);
        return this;
    }

    /**
     * 设置内容和“确定”
     *
     * @param content 内容文字
     * @return TopImageOneButtonDialog
     */
    public TopImageOneButtonDialog setDefaultConfirmText(int content) {
        setContentText(content);
        setButtonText(R.string.confirm);
        return this;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the single button is bound, so other ids are ignored.
        if (id == R.id.dialog_top_image_one_btn_templet_button) {
            if (listener != null) {
                // Code 1 is the only code this dialog sends.
                listener.onButtonClick(this, 1);
            } else {
                dismiss();
            }
        }
    }
}
