/*
 * Shows an update's download progress in a title-less dialog built from dialog_update_progress.
 * The downloader calls setProgress with a fraction. The single button either hands this dialog and
 * the stored update type to the listener, or dismisses the dialog directly.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.common.app.ui.dialog.template.listener.DialogButtonListener;
import com.xp.taocheyizhan.R;

/**
 * The download progress of an update: a bar and its percentage. The button under it hands the
 * dialog and the update type to the dismiss listener (or just closes the dialog without one).
 */
public class ProgressDialog extends Dialog implements View.OnClickListener {
    private final ProgressBar progressBar;
    private final TextView percentView;
    private int updateType;
    private DialogButtonListener dismissListener;

    public ProgressDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_update_progress);
        progressBar = findViewById(R.id.dialog_update_progress_bar);
        percentView = findViewById(R.id.dialog_update_progress_percent);
        findViewById(R.id.dialog_update_progress_button).setOnClickListener(this);
    }

    public void setUpdateType(int updateType) {
        this.updateType = updateType;
    }

    public void setDismissListener(DialogButtonListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /** progress from 0 to 1. */
    public void setProgress(float progress) {
        // Truncated, not rounded: 0.456 gives 45, shown as 45%, and the bar receives the same
        // whole number.
        int percent = (int) (progress * 100);
        progressBar.setProgress(percent);
        percentView.setText(percent + "%");
    }

    @Override
    public void onClick(View v) {
        if (dismissListener != null) {
            // updateType is 0 unless setUpdateType ran, and this branch leaves the dialog open
            // unless the listener closes it.
            dismissListener.onButtonClick(this, updateType);
        } else {
            dismiss();
        }
    }
}
