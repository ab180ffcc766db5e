/*
 * Adds MainDemoFragment to a bare FragmentActivity and checks the end state after its request on
 * opening: the failure text is shown, the model is not requesting, and the loading dialog is
 * closed.
 */
package com.xp.taocheyizhan.ui.fragment.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The demo page asks for the demo address when it opens. That address is the placeholder text
 * UrlConfig gives, no URL, so the page shows the failure and the loading dialog closes.
 */
@RunWith(RobolectricTestRunner.class)
public class MainDemoFragmentTest {
    @Test
    public void opensAsksAndShowsTheFailure() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        MainDemoFragment fragment = new MainDemoFragment();
        // commitNow attaches the fragment synchronously; the looper idle then runs the work its
        // request posted back.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        // The fragment's root view is itself the TextView that shows the outcome.
        assertEquals("请求失败", ((TextView) fragment.getView()).getText().toString());
        assertFalse(fragment.presenter.getModel().isRequesting());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
