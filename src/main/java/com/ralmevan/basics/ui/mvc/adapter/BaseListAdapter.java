/*
 * Generic ListView adapter that keeps its rows in a public list and leaves row views to subclasses
 * through getView and inflateItemView. addData, clearData, resetData, setData and updateData each
 * call the onDataChanged hook before notifyDataSetChanged, so subclasses can refresh derived state
 * before the list redraws. getCustomCount can report a row count other than the list size. After
 * release the adapter holds no references and cannot inflate views.
 */
package com.ralmevan.basics.ui.mvc.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 说明:抽象泛型的列表适配器
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    public List<T> data;
    protected Context context;
    protected ListView listView;
    /**
     * Two fixed decimals with grouping, e.g. 1234.5 becomes 1,234.50 in a locale that groups with
     * commas.
     */
    protected DecimalFormat decimalFormat;
    private LayoutInflater inflater;

    public BaseListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.decimalFormat = new DecimalFormat("##,##0.00");
    }

    public BaseListAdapter(Activity activity) {
        context = activity;
        inflater = activity.getLayoutInflater();
        this.decimalFormat = new DecimalFormat("##,##0.00");
    }

    @Override
    public int getCount() {
        // A nonzero custom count replaces the list size entirely, so getView must handle every
        // position up to that count, even past the end of data.
        if (getCustomCount() != 0) {
            return getCustomCount();
        }
        if (data != null) {
            return data.size();
        } else {
            return 0;
        }
    }

    @Override
    public abstract View getView(int position, View convertView, ViewGroup listView);

    @Override
    public Object getItem(int pos) {
        if (data == null) {
            return null;
        }
        return data.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    public void addData(List<T> moreData) {
        if (moreData != null && moreData.size() >= 1) {
            if (data == null) {
                data = new ArrayList<>();
            }
            data.addAll(moreData);
            onDataChanged(); //数据改变
            notifyDataSetChanged();
        }
    }

    public void clearData() {
        if (null != data) {
            data.clear();
        } else {
            data = new ArrayList<>();
        }
        onDataChanged(); //数据改变
        notifyDataSetChanged();
    }

    public void resetData(List<T> newData) {
        if (null == newData) {
            if (null == data) {
                data = new ArrayList<T>();
            } else {
                data.clear();
            }
        } else {
            // The caller's list is kept by reference, so later addData, clearData or removeItem
            // calls change that same list.
            data = newData;
        }
        onDataChanged();
        notifyDataSetChanged();
    }

    public void setData(List<T> newData) {
        // Unlike resetData, a null argument swaps in a new empty list and leaves the old list's
        // contents untouched.
        if (newData == null) {
            data = new ArrayList<>();
        } else {
            data = newData;
        }
        onDataChanged();  //数据改变
        notifyDataSetChanged();
    }

    public void updateData(List<T> moreData) {
        // A null or empty list is ignored and the current rows stay, so this cannot empty the
        // adapter.
        if (moreData != null && moreData.size() > 0) {
            data = moreData;
            onDataChanged();
            notifyDataSetChanged();
        }
    }

    public void onDataChanged() {//数据发生改变时回调
    }

    public List<T> getData() {
        return data;
    }

    public void setArrayData(T[] items) {
        // items must not be null; the copy goes through resetData, so the adapter gets a list of
        // its own.
        ArrayList<T> list = new ArrayList<T>(items.length);
        for (T item : items) {
            list.add(item);
        }
        this.resetData(list);
    }

    public ListView getListView() {
        return listView;
    }

    public void setListView(ListView lv) {
        this.listView = lv;
    }

    public View inflateItemView(int res_id) {
        // With a null parent, the layout attributes on the XML root element are not applied to the
        // returned view.
        return inflater.inflate(res_id, null);
    }

    protected int getCustomCount() {
        return 0;
    }

    public void removeItem(int position) {
        if (data != null && position < data.size() && position >= 0) {
            // Only notifyDataSetChanged runs here; onDataChanged is not called for a removal.
            data.remove(position);
            notifyDataSetChanged();
        }
    }

    public void release() {
        if (data != null) {
            data.clear();
        }
        data = null;
        context = null;
        inflater = null;
        listView = null;
        decimalFormat = null;
    }
}
