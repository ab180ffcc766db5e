/*
 * Header-plus-data adapter like the non-click base, reporting item clicks and long clicks to a
 * single ItemClickListener. Item holders must extend the inner MyAdaHolder. Because it is an inner
 * class, it reads the adapter's current listener, headers and data at the moment of a click. A
 * click turns the holder's layout position into a data position through toDataPosition and passes
 * that row's object to the listener. Header rows and positions outside data are dropped by a
 * bounds check. The listener is read on each click, so it can be set or cleared at any time.
 */
package com.ralmevan.basics.ui.mvc.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述:Adapter可以设置Header（最多3个），并回调条目的点击和长按事件
 */
public abstract class BaseRecyclerClickAdapter<T extends BaseRecyclerClickAdapter.MyAdaHolder, D> extends RecyclerView.Adapter<BaseRecyclerAdaHolder> {
    public static final int DEFAULT_VIEW_TYPE = -1;
    public final int[] viewTypes = new int[]{0, 1, 2};
    public List<D> data;
    protected ArrayList<View> headers;
    protected ItemClickListener itemClickListener;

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

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void clearOnItemClickListener() {
        this.itemClickListener = null;
    }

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

    public int toDataPosition(int layoutPosition) { //点击位置由布局位置转换为数据位置
        if (null != headers) {
            // For example, with two headers layout position 5 is data position 3, and header
            // positions come out negative.
            return layoutPosition - headers.size();
        } else {
            return layoutPosition;
        }
    }

    public void addHeaderView(View v) {
        if (v != null) {
            if (headers == null) {
                headers = new ArrayList<>();
            }
            if (headers.size() >= 3) {
                throw new RuntimeException("Header个数最多为3个");
            }
            headers.add(v);
            // This fits the view-type mapping, which puts the most recently added header at layout
            // position 0.
            notifyItemInserted(0);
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
        if (dataPosition < 0) {
            return;
        }
        onBindItemHolder((T) holder, dataPosition);
    }

    //1:1
    public int toAdapterPosition(int position) {
        if (headers != null) {
            return position + headers.size();
        } else {
            return position;
        }
    }

    @Override
    public int getItemCount() {
        if (null != data && null != headers) {
            return data.size() + headers.size();
        } else if (null != data && null == headers) {
            return data.size();
        } else {
            // This point is reached only with null data, so the count is the header count, or 0
            // without headers.
            if (null != data || null == headers) {
                return 0;
            } else {
                return headers.size();
            }
        }
    }

    public void clearAllData() {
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
        // A different old list is emptied in place, and a null argument keeps the old list, now
        // empty, as data.
        if (data != null && data != list) {
            data.clear();
        }
        if (list != null) {
            data = list;
        }
        notifyDataSetChanged();
    }

    public void addData(List<D> moreData) {
        if (data == null) {
            data = new ArrayList<>();
        }
        if (moreData != null && moreData.size() > 0) {
            data.addAll(moreData);
            notifyDataSetChanged();
        }
    }

    //abstract

    public abstract T onCreateItemHolder(ViewGroup parent, int viewType);

    public abstract void onBindItemHolder(T holder, int position);

    public class MyAdaHolder extends BaseRecyclerAdaHolder {
        public MyAdaHolder(View itemView) {
            super(itemView);
            // Listeners are set once, when the holder is created, and look up the position on each
            // click, so a recycled holder reports its current row.
            this.bindClickListeners(itemView);
        }

        protected void bindClickListeners(View theView) {
            if (theView != null) {
                theView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            int dataPosition = toDataPosition(getLayoutPosition());
                            // A header click gives a negative data position, and a row removed
                            // since layout can give one past the end; both return without calling
                            // the listener.
                            if (dataPosition < 0 || dataPosition >= data.size()) {
                                return;
                            }
                            itemClickListener.onItemClick(v, dataPosition, data.get(dataPosition));
                        }
                    }
                });
                theView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (itemClickListener != null) {
                            int dataPosition = toDataPosition(getLayoutPosition());
                            if (dataPosition < 0 || dataPosition >= data.size()) {
                                // Returning false leaves the long press unconsumed.
                                return false;
                            }
                            return itemClickListener.onItemLongClick(v, dataPosition, data.get(dataPosition));
                        }
                        return false;
                    }
                });
            }
        }
    }

    /**
     * position is the data position, and object is the element of data at that position.
     */
    public interface ItemClickListener {
        void onItemClick(View view, int position, Object object);

        boolean onItemLongClick(View view, int position, Object object);
    }

}
