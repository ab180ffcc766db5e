/*
 * Shows a two-button dialog on a real activity and clicks its buttons. Each button reports a fixed
 * code to the listener. While a listener is set the dialog stays open after a click, and without
 * one a click closes it.
 */
package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

import com.xp.taocheyizhan.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HintTwoButtonDialogTest {

    @Test
    public void confirmAndCancelCallTheListenerWithTheirCodes() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Integer> codes = new ArrayList<>();
        HintTwoButtonDialog dialog = new HintTwoButtonDialog(activity);
        // The default-buttons prompt also supplies the default title checked below.
        dialog.setPromptWithDefaultButtons("删除这条求购？")
                .setListener((Dialog d, int code) -> codes.add(code));
        dialog.show();

        assertEquals("提示", dialog.getTitleView().getText().toString());
        // Confirm reports code 1 and cancel reports code 2, in click order.
        dialog.findViewById(R.id.dialog_hint_two_btn_templet_confirm).performClick();
        dialog.findViewById(R.id.dialog_hint_two_btn_templet_cancel).performClick();
        assertEquals(List.of(1, 2), codes);
        // with a listener the dialog stays until the listener closes it
        assertTrue(dialog.isShowing());

        // Once the listener is removed, the cancel button closes the dialog itself.
        dialog.clearListener();
        dialog.getCancelButton().performClick();
        assertFalse(dialog.isShowing());
    }
}
