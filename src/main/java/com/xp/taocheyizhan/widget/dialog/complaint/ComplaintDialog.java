/*
 * A dialog whose layout, set in onCreate, shows the string mobile_num in tvComplaintPhone. The
 * dialog is the click listener of tvComplaintClose and dismisses when it is tapped.
 */
package com.xp.taocheyizhan.widget.dialog.complaint;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.xp.taocheyizhan.R;

/**
 * The my tab's complaint dialog: shows the service number to complain to and closes on its button.
 */
public class ComplaintDialog extends Dialog implements View.OnClickListener {

    public ComplaintDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views exist only after setContentView, so the lookups below must follow it.
        setContentView(R.layout.dialog_complaint_layout);
        ((TextView) findViewById(R.id.tvComplaintPhone)).setText(getContext().getString(R.string.mobile_num));
        findViewById(R.id.tvComplaintClose).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
