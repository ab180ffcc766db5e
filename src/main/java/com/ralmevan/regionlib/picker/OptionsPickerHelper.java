/*
 * Shows a single-column options picker over a list of IPickerViewData items, preselecting the
 * entry whose picker text matches selectStr. When the user confirms, OptionsSelectAdapter maps the
 * chosen index back to the element and hands it to the ItemSelectListener.
 */
package com.ralmevan.regionlib.picker;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * 一级列表选择类
 */
public class OptionsPickerHelper {

    //接口
    public interface ItemSelectListener<T> {
        /**
         * Receives the picked element itself, not its index.
         */
        void onItemSelected(T t);
    }


    public static <T extends IPickerViewData> void showOptionsPicker(Context context,
                                                               List<T> items, String title, String selectStr,
                                                               ItemSelectListener<T> callback) {
        // A null or empty list returns without building or showing anything.
        if (items == null || items.size() == 0) {
            return;
        }

        //默认选择项
        int index = 0;
        // Preselects the first item whose text equals selectStr; with no match or an empty
        // selectStr, index stays 0.
        if (!TextUtils.isEmpty(selectStr)) {
            for (int i = 0; i < items.size(); i++) {
                if (TextUtils.equals(selectStr, items.get(i).getPickerViewText())) {
                    index = i;
                    break;
                }
            }
        }

        // The adapter gets the same list that setPicker receives below, so the index reported back
        // indexes into it.
        OptionsPickerView<T> pvOptions = new OptionsPickerBuilder(context, new OptionsSelectAdapter(callback, items))
                .setTitleText(title)
                .setTitleColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setSelectOptions(index)
                .build();

        // Passing only one list gives one wheel, so only options1 carries a selection.
        pvOptions.setPicker(items);

        pvOptions.show();
    }

}
