/*
 * Rows and ClickRows bind each string of the inherited data list to a bare TextView. This runs the
 * same scenarios against BaseRecyclerAdapter and BaseRecyclerClickAdapter side by side. Recycler
 * tests attach an adapter through shown(). layOut is called again after every adapter change
 * because the RecyclerView is never attached to a window. Without a window nothing else measures
 * or lays it out, and getChildAt reflects only the last explicit pass.
 */
package com.ralmevan.basics.ui.mvc.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The base adapters: a list adapter built on a plain Context inflates its rows; the recycler
 * adapters keep a list handed back to setData, show a header added after clear(), and ignore a tap
 * on a row that is being removed.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseAdaptersTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own set-up activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    static class Rows extends BaseRecyclerAdapter<BaseRecyclerAdaHolder, String> {
        @Override
        public BaseRecyclerAdaHolder onCreateItemHolder(ViewGroup parent, int viewType) {
            return new BaseRecyclerAdaHolder(new TextView(parent.getContext()));
        }

        @Override
        public void onBindItemHolder(BaseRecyclerAdaHolder holder, int position) {
            ((TextView) holder.itemView).setText(data.get(position));
        }
    }

    static class ClickRows extends BaseRecyclerClickAdapter<BaseRecyclerClickAdapter.MyAdaHolder, String> {
        @Override
        public BaseRecyclerClickAdapter.MyAdaHolder onCreateItemHolder(ViewGroup parent, int viewType) {
            return new MyAdaHolder(new TextView(parent.getContext()));
        }

        @Override
        public void onBindItemHolder(BaseRecyclerClickAdapter.MyAdaHolder holder, int position) {
            ((TextView) holder.itemView).setText(data.get(position));
        }
    }

    private RecyclerView shown(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        layOut(list);
        return list;
    }

    private static void layOut(RecyclerView list) {
        // The EXACTLY specs fix the list at 480x800, room enough for the few short rows these
        // tests create to all become children.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    @Test
    public void aListAdapterOnAPlainContextInflatesItsRows() {
        BaseListAdapter<String> adapter = new BaseListAdapter<String>(RuntimeEnvironment.getApplication()) {
            @Override
            public View getView(int position, View convertView, ViewGroup listView) {
                return inflateItemView(android.R.layout.simple_list_item_1);
            }
        };
        adapter.setData(Arrays.asList("a"));
        // The parent passed is null, so inflateItemView must work without one;
        // simple_list_item_1's root is a TextView.
        assertEquals(TextView.class, adapter.getView(0, null, null).getClass());
    }

    @Test
    public void theListHandedBackToSetDataIsKept() {
        Rows rows = new Rows();
        ClickRows clickRows = new ClickRows();
        rows.setData(new ArrayList<>(Arrays.asList("a", "b")));
        clickRows.setData(new ArrayList<>(Arrays.asList("a", "b")));
        // The lists are grown in place to three entries and then handed back to setData, so
        // setData receives the list the adapter already holds and must still count all three.
        rows.data.add("c");
        clickRows.data.add("c");
        rows.setData(rows.data);
        clickRows.setData(clickRows.data);
        assertEquals(3, rows.getItemCount());
        assertEquals(3, clickRows.getItemCount());
    }

    @Test
    public void aHeaderAddedAfterClearIsTheOneShown() {
        Rows rows = new Rows();
        ClickRows clickRows = new ClickRows();
        // This first header is shown and laid out before clear(), so the test covers replacing a
        // header that was already a child of the list.
        rows.addHeaderView(new TextView(activity));
        clickRows.addHeaderView(new TextView(activity));
        RecyclerView list = shown(rows);
        RecyclerView clickList = shown(clickRows);
        View header = new TextView(activity);
        View clickHeader = new TextView(activity);
        rows.clear();
        clickRows.clear();
        // Laying out here makes the list settle on the cleared state before the new header
        // arrives.
        layOut(list);
        layOut(clickList);
        rows.addHeaderView(header);
        clickRows.addHeaderView(clickHeader);
        layOut(list);
        layOut(clickList);
        // Index 0 is the first laid-out child, where a header sits before any rows; assertSame
        // requires the new header view, not the earlier one.
        assertSame(header, list.getChildAt(0));
        assertSame(clickHeader, clickList.getChildAt(0));
    }

    @Test
    public void aTapOnARowBeingRemovedIsIgnored() {
        ClickRows clickRows = new ClickRows();
        List<Object> tapped = new ArrayList<>();
        // Both callbacks record the tapped object, so any click or long click that gets through
        // makes the list non-empty.
        clickRows.setOnItemClickListener(new BaseRecyclerClickAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object object) {
                tapped.add(object);
            }

            @Override
            public boolean onItemLongClick(View view, int position, Object object) {
                // ArrayList.add always returns true, so a delivered long click would report itself
                // handled.
                return tapped.add(object);
            }
        });
        clickRows.setData(new ArrayList<>(Arrays.asList("a")));
        // The row view is taken while it still maps to item 0.
        View row = shown(clickRows).getChildAt(0);
        clickRows.data.remove(0);
        // No layout follows, so the row stays a child but its adapter position no longer maps to
        // an item; both taps must then be dropped.
        clickRows.notifyItemRemoved(0);
        row.performClick();
        row.performLongClick();
        assertEquals(0, tapped.size());
    }
}
