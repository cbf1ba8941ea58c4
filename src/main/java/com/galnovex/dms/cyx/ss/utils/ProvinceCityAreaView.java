/*
 * Shows a bottom dialog with province, city and, optionally, district wheels filled from
 * SqlLiteUtil.getRegionList, where each region is {code, name}. Call showStatus and
 * setDataCallBack before show. Changing the province reloads the cities and, through them, the
 * districts, both reset to the first entry; changing the city reloads only the districts. Each
 * wheel's value is an index into its matching list field, so a wheel and its list are always
 * replaced together. On confirm, the names are joined with '-' into the given TextView, and the
 * indexes and codes go to the callback.
 */
package com.galnovex.dms.cyx.ss.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.wheel.ArrayWheelAdapter;
import com.galnovex.dms.cyx.ss.wheel.WheelView;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 省市（区）选择弹窗：数据为本地地区表（InitConfig 拉取）。确定后把 "省-市(-区)" 写到 show 传入的文本框，
 * 并回调所选下标和各级编码（未选的一级为 ""）。
 */
public class ProvinceCityAreaView {

    /**
     * PC hides the district wheel and reports the district as empty; PCA shows all three levels.
     */
    public enum Type {
        /** 省、市 */
        PC,
        /** 省、市、区县 */
        PCA
    }

    /**
     * indexes are in province, city, district order; the three strings are region codes.
     */
    public interface OnProvinceCityAreaBackData {
        void onBackData(int[] indexes, String province, String city, String area);
    }

    private final Activity activity;
    /** 调用方传入的标识，这里只保存 */
    private final int flag;
    /**
     * With no showStatus call, all three levels are shown.
     */
    private Type type = Type.PCA;
    private OnProvinceCityAreaBackData callBack;

    private WheelView wvProvince;
    private WheelView wvCity;
    private WheelView wvArea;
    /**
     * Each entry is {code, name}; pick and setItems read index 0 as the code and index 1 as the
     * name.
     */
    private List<String[]> provinces = new ArrayList<>();
    private List<String[]> cities = new ArrayList<>();
    private List<String[]> areas = new ArrayList<>();

    public ProvinceCityAreaView(Activity activity, int flag) {
        this.activity = activity;
        this.flag = flag;
    }

    public ProvinceCityAreaView showStatus(Type type) {
        this.type = type;
        return this;
    }

    public ProvinceCityAreaView setDataCallBack(OnProvinceCityAreaBackData callBack) {
        this.callBack = callBack;
        return this;
    }

    /** 弹出选择器；indexes 为上次所选的下标（可为 null） */
    public void show(final TextView textView, int[] indexes) {
        final Dialog dialog = new Dialog(activity, R.style.IosAlertDialogStyle);
        dialog.setContentView(R.layout.dialog_province_city_area);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        wvProvince = (WheelView) dialog.findViewById(R.id.pca_wv_province);
        wvCity = (WheelView) dialog.findViewById(R.id.pca_wv_city);
        wvArea = (WheelView) dialog.findViewById(R.id.pca_wv_area);
        // In PC mode the district wheel is only hidden; loadAreas still fills it.
        wvArea.setVisibility(type == Type.PCA ? View.VISIBLE : View.GONE);

        provinces = SqlLiteUtil.getRegionList(activity, SqlLiteUtil.REGION_PROVINCE, null);
        // A null indexes array or a missing entry falls back to index 0.
        setItems(wvProvince, provinces, index(indexes, 0));
        // Must run after the province wheel is set, because cities are looked up by the selected
        // province's code.
        loadCities(index(indexes, 1), index(indexes, 2));
        wvProvince.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // A new province invalidates the city and district choices, so both restart at
                // their first entry.
                loadCities(0, 0);
            }
        });
        wvCity.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                loadAreas(0);
            }
        });

        dialog.findViewById(R.id.pca_tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.pca_tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                String[] province = pick(provinces, wvProvince);
                String[] city = pick(cities, wvCity);
                // PC mode leaves the district out of both the text and the callback codes even
                // though its wheel is filled.
                String[] area = type == Type.PCA ? pick(areas, wvArea) : new String[]{"", ""};
                StringBuilder text = new StringBuilder(province[1]);
                // A level with no name is skipped so no trailing dash appears: province P and city
                // C with no district give "P-C".
                if (city[1].length() > 0) {
                    text.append('-').append(city[1]);
                }
                if (area[1].length() > 0) {
                    text.append('-').append(area[1]);
                }
                textView.setText(text.toString());
                if (callBack != null) {
                    // The district index is taken from the wheel even in PC mode.
                    int[] picked = {wvProvince.getCurrentItem(), wvCity.getCurrentItem(), wvArea.getCurrentItem()};
                    callBack.onBackData(picked, province[0], city[0], area[0]);
                }
            }
        });
        dialog.show();
    }

    private void loadCities(int cityIndex, int areaIndex) {
        String[] province = pick(provinces, wvProvince);
        // The selected province's code is the parent key for the city query.
        cities = SqlLiteUtil.getRegionList(activity, SqlLiteUtil.REGION_CITY, province[0]);
        setItems(wvCity, cities, cityIndex);
        loadAreas(areaIndex);
    }

    private void loadAreas(int areaIndex) {
        String[] city = pick(cities, wvCity);
        areas = SqlLiteUtil.getRegionList(activity, SqlLiteUtil.REGION_AREA, city[0]);
        setItems(wvArea, areas, areaIndex);
    }

    /**
     * The wheel shows only names; a saved index beyond the new list is ignored, leaving the first
     * item that setAdapter selected.
     */
    private static void setItems(WheelView wheelView, List<String[]> regions, int selected) {
        List<String> names = new ArrayList<>();
        for (String[] region : regions) {
            names.add(region[1]);
        }
        wheelView.setAdapter(new ArrayWheelAdapter<>(names));
        wheelView.setCyclic(false);
        if (selected < names.size()) {
            wheelView.setValue(selected);
        }
    }

    /** 当前选中的 {编码, 名称}；没有数据时为 {"", ""} */
    private static String[] pick(List<String[]> regions, WheelView wheelView) {
        int index = wheelView.getCurrentItem();
        // WheelView always keeps at least one label, so an empty list still leaves the wheel at
        // index 0 and this bound check is needed.
        return index < regions.size() ? regions.get(index) : new String[]{"", ""};
    }

    private static int index(int[] indexes, int i) {
        // A null array or an index past its end gives 0.
        return indexes != null && i < indexes.length ? indexes[i] : 0;
    }
}
