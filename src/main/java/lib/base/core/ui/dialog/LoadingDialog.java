/*
 * Keeps at most one loading dialog for the whole app, building its layout in code the first time
 * show is called for an activity. show reuses the dialog for the same activity and only changes
 * the text; for another activity it dismisses the old dialog and builds a new one. dismiss drops
 * both the dialog and its text view. showLoading, dismissLoading and hide just call show and
 * dismiss.
 */
package lib.base.core.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The one loading dialog of the app: a progress view and a text, shown over an activity and
 * dismissed through the same object.
 */
public final class LoadingDialog {
    private static final LoadingDialog INSTANCE = new LoadingDialog();

    /**
     * Null while nothing is built; it is set together with textView and cleared together with it
     * in dismiss.
     */
    private Dialog dialog;
    private TextView textView;

    private LoadingDialog() {
    }

    public static LoadingDialog getInstance() {
        return INSTANCE;
    }

    /** Shows the dialog with the text over the activity; a dialog already shown is replaced or relabelled. */
    public void show(Activity activity, String text) {
        // A missing or finishing activity cannot host a dialog, so the call does nothing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // A dialog owned by another activity is never reused for this one.
        if (dialog != null && dialog.getOwnerActivity() != activity) {
            dismiss();
        }
        if (dialog == null) {
            LinearLayout layout = new LinearLayout(activity);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            int padding = (int) (24 * activity.getResources().getDisplayMetrics().density);
            layout.setPadding(padding, padding, padding, padding);
            layout.addView(new ProgressBar(activity));
            textView = new TextView(activity);
            textView.setGravity(Gravity.CENTER);
            layout.addView(textView);
            dialog = new Dialog(activity);
            dialog.setOwnerActivity(activity);
            // Back and a touch outside cannot close it; only dismiss does.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(layout);
        }
        textView.setText(text);
        // Shown only once; later calls for the same activity just change the text.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void showLoading(Activity activity, String text) {
        show(activity, text);
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so the next show builds a fresh dialog for
        // whatever activity it gets.
        dialog = null;
        textView = null;
    }

    public void dismissLoading() {
        dismiss();
    }

    public void hide() {
        dismiss();
    }
}
