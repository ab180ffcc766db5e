/*
 * Checks under Robolectric that BaseQuickAdapter builds rows with the subclass's inner holder
 * named by its type argument, shows data replaced by setNewData and extended by addData, and
 * passes the adapter position to both the row click listener and the child click listener
 * registered through addOnClickListener.
 */
package stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuickAdapterTest {

    /** Like the app's adapters: an inner holder class named by the type argument. */
    static class NamesAdapter extends BaseQuickAdapter<String, NamesAdapter.NameHolder> {
        NamesAdapter(List<String> data) {
            super(android.R.layout.simple_list_item_2, data);
        }

        @Override
        protected void convert(NameHolder helper, String item) {
            helper.setText(android.R.id.text1, item).addOnClickListener(android.R.id.text2);
        }

        class NameHolder extends BaseViewHolder {
            NameHolder(View view) {
                super(view);
            }
        }
    }

    @Test
    public void rowAndChildClicksHandTheRowsPosition() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        NamesAdapter adapter = new NamesAdapter(new ArrayList<>(Arrays.asList("a", "b")));
        list.setAdapter(adapter);
        activity.setContentView(list, new FrameLayout.LayoutParams(400, 800));
        adapter.setNewData(new ArrayList<>(Arrays.asList("c", "d")));
        adapter.addData(Arrays.asList("e"));
        final int[] clicked = {-1, -1};
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                clicked[0] = position;
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                clicked[1] = position;
            }
        });
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 800);

        RecyclerView.ViewHolder third = list.findViewHolderForAdapterPosition(2);
        assertSame(NamesAdapter.NameHolder.class, third.getClass());
        assertEquals("e", ((TextView) third.itemView.findViewById(android.R.id.text1)).getText().toString());
        third.itemView.performClick();
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(android.R.id.text2).performClick();
        assertEquals(2, clicked[0]);
        assertEquals(1, clicked[1]);
        assertEquals("d", adapter.getItem(1));
    }
}
