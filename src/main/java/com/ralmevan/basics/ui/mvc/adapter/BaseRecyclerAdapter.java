/*
 * RecyclerView adapter base that puts up to three header views ahead of the data rows and passes
 * data rows to subclasses by data position. Layout position p maps to data position p minus the
 * header count. Header positions get view types from 1000 up, which onCreateViewHolder turns back
 * into an index into headers, wrapping that header view in its own holder. Subclasses supply
 * onCreateItemHolder and onBindItemHolder and may override getItemType, whose values must stay
 * below 1000 or they are taken for headers.
 */
package com.ralmevan.basics.ui.mvc.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView.
 * 功能描述:可增加头部（最多3个），且无点击事件回调的RecyclerView
 */

public abstract class BaseRecyclerAdapter<T extends BaseRecyclerAdaHolder, D> extends RecyclerView.Adapter<BaseRecyclerAdaHolder> {
    public static final int DEFAULT_VIEW_TYPE = -1;
    public final int[] viewTypes = new int[]{0, 1, 2};
    public List<D> data;
    protected ArrayList<View> headers;

    @Override
    public int getItemViewType(int position) {
        if (null != headers && headers.size() >= 1) {
            int dataPosition = position - headers.size();
            if (dataPosition < 0) {
                //头部的viewType从1000开始
                return (Math.abs(dataPosition) - 1) + 1000;
            } else {
                return getItemType(dataPosition);
            }
        } else {
            int dataPosition = position;
            if (null != headers) {
                dataPosition = position - headers.size();
            }
            return getItemType(dataPosition);
        }
    }

    /**
     * Item类型
     */
    public int getItemType(int position) {
        return DEFAULT_VIEW_TYPE;
    }

    public int getDataViewType(int dataPosition) {
        int layoutPosition = dataPosition;
        if (null != headers) {
            layoutPosition = dataPosition + headers.size();
        }
        return getItemViewType(layoutPosition);
    }

    /**
     * 如果刻意需要转换数据与布局对等
     * 没有添加Header--1:1
     */
    public int toAdapterPosition(int position) {
        // For example, with two headers data position 4 is layout position 6.
        if (headers != null) {  //只要headers不为空
            return position + headers.size();
        } else {
            return position;
        }
    }

    /**
     * return -1 ：normal  ,else header position
     */
    public int getHeaderPosition(int position) {
        if (null == headers || headers.size() < 1) {
            return -1;
        }
        // The value returned is the layout position itself, not an index into headers.
        if (position < headers.size()) {
            return position;
        } else {
            return -1;
        }
    }

    public void addHeaderView(View view) {
        if (view != null) {
            if (headers == null) {
                headers = new ArrayList<>();
            }
            // Null views are ignored; adding a fourth header throws.
            if (headers.size() >= 3) {
                throw new RuntimeException("Header个数最多为3个");
            }
            headers.add(view);
            notifyDataSetChanged();
        }
    }

    @Override
    public BaseRecyclerAdaHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= 1000) {
            int headerIndex = viewType - 1000;
            // The header View itself becomes the holder's item view. The holder is not recycled, so
            // a header removed by clear() never comes back from the pool for a new header.
            BaseRecyclerAdaHolder holder = new BaseRecyclerAdaHolder(headers.get(headerIndex));
            holder.setIsRecyclable(false);
            return holder;
        } else {
            return onCreateItemHolder(parent, viewType);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(BaseRecyclerAdaHolder holder, int position) {
        int dataPosition = position;
        if (null != headers) {
            dataPosition = position - headers.size();
        }
        // A header is shown only through its own view, so binding skips header positions.
        if (dataPosition < 0) {
            return;
        }
        onBindItemHolder((T) holder, dataPosition);
    }

    @Override
    public int getItemCount() {
        // Headers still count when data is null or empty, so a header-only list shows them; with
        // both null the count is 0.
        if (null != data && null != headers) {
            return data.size() + headers.size();
        } else if (null != data && (null == headers || headers.isEmpty())) {
            return data.size();
        } else if ((null != headers && !headers.isEmpty()) && (null == data || data.isEmpty())) {
            return headers.size();
        } else {
            return 0;
        }
    }

    public void clearAllData() {
        // No notification is sent here; clear() adds notifyDataSetChanged for callers that need a
        // redraw.
        if (null != data && data.size() > 0) {
            data.clear();
        }
        if (null != headers && headers.size() > 0) {
            headers.clear();
        }
    }

    public void clear() {
        clearAllData();
        notifyDataSetChanged();
    }

    public void setData(List<D> list) {
        // A different old list is emptied in place, which also empties it for anyone else holding
        // it. A null argument leaves data as that old, now empty list.
        if (data != null && data != list) {
            data.clear();
        }
        if (list != null) {
            data = list;
        }
        notifyDataSetChanged();
    }

    public void addData(List<D> moreData) {
        // The list is created even when moreData is empty, but a notification is sent only when
        // rows were appended.
        if (data == null) {
            data = new ArrayList<>();
        }
        if (moreData != null && moreData.size() > 0) {
            data.addAll(moreData);
            notifyDataSetChanged();
        }
    }

    //==============abstract

    public abstract T onCreateItemHolder(ViewGroup parent, int viewType);

    public abstract void onBindItemHolder(T holder, int position);
}
