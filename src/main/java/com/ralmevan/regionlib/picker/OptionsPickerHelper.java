package com.ralmevan.regionlib.picker;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import b.c.a.f.h;

import java.util.List;

/**
 * 一级列表选择类
 */
public class OptionsPickerHelper {

    //接口
    public interface ItemSelectListener<T> {
        void onItemSelected(T t);
    }


    public static <T extends b.f.b.a_2> void showOptionsPicker(Context context,
                                                               List<T> items, String title, String selectStr,
                                                               ItemSelectListener<T> callback) {
        // A null or empty list shows nothing and never calls back.
        if (items == null || items.size() == 0) {
            return;
        }

        //默认选择项
        int index = 0;
        // Preselects the first item whose a() equals selectStr; with no match or an empty
        // selectStr, index stays 0.
        if (!TextUtils.isEmpty(selectStr)) {
            for (int i = 0; i < items.size(); i++) {
                if (TextUtils.equals(selectStr, items.get(i).a())) {
                    index = i;
                    break;
                }
            }
        }

        // The adapter gets the same list that is passed to pvOptions below, so a selected index
        // maps back to the right item.
        h pvOptions = new b.c.a.b.a_2(context, new OptionsSelectAdapter(callback, items))
                .c(title)
                .e(Color.BLACK)
                .k(Color.BLACK)
                .d(20)
                .h(index)
                .a();

        pvOptions.a(items);

        pvOptions.l();
    }

}
