/*
 * A generic grid that grows to show every row and tracks one selected position. setItemViewRes and
 * setClickItemListener must be set before setData, because setData attaches the adapter. getView
 * then inflates itemViewRes and asks the listener to bind and style each cell. A tap stores the
 * position and re-renders all cells, so the old selection turns unselected and the new one
 * selected. setClickItemPosition only stores the value; refresh() is needed to show it.
 */
package com.xp.taocheyizhan.ui.view.gridview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid that shows all its rows (no scrolling of its own, for use inside a scroll view) and keeps
 * one item selected: a tap selects that item; the listener binds each item view and styles it as
 * selected or unselected. No selection is position -1.
 */
public class SingleFillGridView<T> extends GridView implements AdapterView.OnItemClickListener {

    private int itemViewRes;
    /**
     * Selected position; -1, or any value outside the data, selects nothing, so every cell gets
     * onUnselected.
     */
    private int clickItemPosition = -1;
    private GridItemClickListener<T> clickItemListener;
    /**
     * Created once and shared by every setData call; only its item list is swapped.
     */
    private final GridItemAdapter<T> gridAdapter = new GridItemAdapter<>(this);

    public SingleFillGridView(Context context) {
        this(context, null);
    }

    public SingleFillGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemClickListener(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An AT_MOST height as large as a spec can carry makes GridView measure every row, so the
        // grid takes its full content height instead of scrolling. MAX_VALUE >> 2 keeps the top
        // two bits free, because MeasureSpec stores the mode there.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    public void setItemViewRes(int itemViewRes) {
        this.itemViewRes = itemViewRes;
    }

    public void setClickItemListener(GridItemClickListener<T> clickItemListener) {
        this.clickItemListener = clickItemListener;
    }

    public void setData(List<T> data) {
        // Null becomes an empty list. A non-null list is kept as given, so later changes to it
        // show after refresh(). Setting the adapter again re-lays out all cells, and the selected
        // position is not reset.
        gridAdapter.items = data == null ? new ArrayList<T>() : data;
        setAdapter(gridAdapter);
    }

    public void setClickItemPosition(int clickItemPosition) {
        this.clickItemPosition = clickItemPosition;
    }

    public int getClickItemPosition() {
        return clickItemPosition;
    }

    public T getClickItemEntity() {
        List<T> items = gridAdapter.items;
        // Example: position 5 in a 3-item list, or -1, returns null.
        return clickItemPosition >= 0 && clickItemPosition < items.size() ? items.get(clickItemPosition) : null;
    }

    public void refresh() {
        gridAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        clickItemPosition = position;
        // All cells are rebound rather than just two, so the previous selection loses its selected
        // style.
        refresh();
    }

    public static class GridItemAdapter<T> extends BaseAdapter {
        private final SingleFillGridView<T> grid;
        private List<T> items = new ArrayList<>();

        GridItemAdapter(SingleFillGridView<T> grid) {
            this.grid = grid;
        }

        public List<T> getItems() {
            return items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public T getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled cell is reused; a new one is inflated from itemViewRes, which must be a
            // valid layout by now.
            View view = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(grid.itemViewRes, parent, false);
            GridItemClickListener<T> listener = grid.clickItemListener;
            // Without a listener, cells are inflated but never bound or styled.
            if (listener != null) {
                T item = items.get(position);
                // onBind always runs before exactly one of onSelected and onUnselected, so the
                // style call can override what binding set. Recycled views are restyled every
                // time.
                listener.onBind(view, position, item);
                if (position == grid.clickItemPosition) {
                    listener.onSelected(view, position, item);
                } else {
                    listener.onUnselected(view, position, item);
                }
            }
            return view;
        }
    }

    public interface GridItemClickListener<T> {
        void onBind(View view, int position, T t);

        void onSelected(View view, int position, T t);

        void onUnselected(View view, int position, T t);
    }
}
