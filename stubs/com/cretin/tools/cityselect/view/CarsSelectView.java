/*
 * Replacement for the city-select view com.cretin.tools.cityselect (not served by any registry):
 * a list grouped by first letter with search, with only the members this app calls.
 */
package com.cretin.tools.cityselect.view;

import android.content.Context;
import android.graphics.Color;
import android.icu.text.Transliterator;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cretin.tools.cityselect.callback.OnCitySelectListener;
import com.cretin.tools.cityselect.callback.OnLocationListener;
import com.cretin.tools.cityselect.model.CityModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * A search box with a cancel button over a list of entries sorted into groups by the first letter
 * of their names (Chinese names by their pinyin; anything else under "#"). Typing filters the
 * list by name or pinyin; tapping an entry, cancel or the location row calls the listeners.
 */
public class CarsSelectView extends LinearLayout {
    private final EditText search;
    private final TextView cancel;
    private final ListView list;
    private final Rows rows = new Rows();
    private final List<CityModel> all = new ArrayList<>();
    private OnCitySelectListener citySelectListener;
    private OnLocationListener locationListener;
    private Transliterator pinyin;

    public CarsSelectView(Context context) {
        this(context, null);
    }

    public CarsSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        search = new EditText(context);
        search.setSingleLine(true);
        bar.addView(search, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        cancel = text(context, "取消", 16);
        bar.addView(cancel);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        list = new ListView(context);
        list.setAdapter(rows);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (citySelectListener != null) {
                    citySelectListener.onSelectCancel();
                }
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object row = rows.getItem(position);
                if (row == Rows.LOCATION && locationListener != null) {
                    locationListener.onLocation();
                } else if (row instanceof CityModel && citySelectListener != null) {
                    citySelectListener.onCitySelect((CityModel) row);
                }
            }
        });
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                rows.show(s.toString().trim());
            }
        });
    }

    public void setSearchTips(String tips) {
        search.setHint(tips);
    }

    public void setOnCitySelectListener(OnCitySelectListener listener) {
        citySelectListener = listener;
    }

    public void setOnLocationListener(OnLocationListener listener) {
        locationListener = listener;
        rows.show(search.getText().toString().trim());
    }

    /** Shows these entries, grouped and sorted by letter. */
    public void bindData(List<CityModel> cities) {
        all.clear();
        if (cities != null) {
            all.addAll(cities);
        }
        rows.show(search.getText().toString().trim());
    }

    /** The pinyin (or the name itself) in capitals, as the entries are sorted and searched. */
    String spell(String name) {
        if (name == null) {
            return "";
        }
        if (pinyin == null) {
            pinyin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return pinyin.transliterate(name).replace(" ", "").toUpperCase(Locale.ROOT);
    }

    String letterOf(String name) {
        String spelled = spell(name);
        char first = spelled.isEmpty() ? '#' : spelled.charAt(0);
        return first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }

    private static TextView text(Context context, String value, int sp) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER_VERTICAL);
        return view;
    }

    /** Rows: the location row (when listened for), then each letter followed by its entries. */
    private class Rows extends BaseAdapter {
        static final String LOCATION = "location";
        private final List<Object> shown = new ArrayList<>();

        void show(String query) {
            String key = query.toUpperCase(Locale.ROOT);
            Map<String, List<CityModel>> groups = new TreeMap<>((a, b) ->
                    a.equals(b) ? 0 : a.equals("#") ? 1 : b.equals("#") ? -1 : a.compareTo(b));
            for (CityModel city : all) {
                String name = city.getCityName() == null ? "" : city.getCityName();
                if (!key.isEmpty() && !name.toUpperCase(Locale.ROOT).contains(key)
                        && !spell(name).startsWith(key)) {
                    continue;
                }
                String letter = letterOf(name);
                if (!groups.containsKey(letter)) {
                    groups.put(letter, new ArrayList<CityModel>());
                }
                groups.get(letter).add(city);
            }
            shown.clear();
            if (locationListener != null && key.isEmpty()) {
                shown.add(LOCATION);
            }
            for (Map.Entry<String, List<CityModel>> group : groups.entrySet()) {
                shown.add(group.getKey());
                shown.addAll(group.getValue());
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return shown.size();
        }

        @Override
        public Object getItem(int position) {
            return shown.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return shown.get(position) instanceof CityModel ? 1 : 0;
        }

        @Override
        public boolean isEnabled(int position) {
            Object row = shown.get(position);
            return row instanceof CityModel || row == LOCATION;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Object row = shown.get(position);
            Context context = parent.getContext();
            if (!(row instanceof CityModel)) {
                TextView view = convertView instanceof TextView ? (TextView) convertView
                        : text(context, "", 14);
                view.setText(row == LOCATION ? "定位" : (String) row);
                view.setBackgroundColor(row == LOCATION ? Color.WHITE : Color.LTGRAY);
                return view;
            }
            CityModel city = (CityModel) row;
            LinearLayout view = convertView instanceof LinearLayout ? (LinearLayout) convertView : null;
            if (view == null) {
                view = new LinearLayout(context);
                view.setGravity(Gravity.CENTER_VERTICAL);
                int size = (int) (36 * context.getResources().getDisplayMetrics().density);
                view.addView(new ImageView(context), new LayoutParams(size, size));
                view.addView(text(context, "", 16));
            }
            ImageView logo = (ImageView) view.getChildAt(0);
            if (city.getCityUrl() != null) {
                Glide.with(context).load(city.getCityUrl()).into(logo);
            } else {
                logo.setImageDrawable(null);
            }
            ((TextView) view.getChildAt(1)).setText(city.getCityName());
            return view;
        }
    }
}
