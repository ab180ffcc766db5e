/*
 * Final UI-thread step of a delayed refresh: hands the held list to the fragment's current
 * adapter, and does nothing if that adapter was cleared or the list is null.
 */
package com.ralmevan.basics.ui.mvp.list.view;

import com.ralmevan.basics.ui.mvc.adapter.BaseRecyclerAdapter;

import java.util.List;

class ApplyListTask implements Runnable {
    final DelayedApplyTask task;

    ApplyListTask(DelayedApplyTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        BaseRecyclerAdapter adapter = task.fragment.adapter;
        if (adapter != null) {
            List list = task.list;
            if (list != null) {
                adapter.setData(list);
            }
        }
    }
}
