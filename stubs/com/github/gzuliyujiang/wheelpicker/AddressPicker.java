// Stand-in for AndroidPicker (not served here): a bottom dialog with linked province / city / county wheels over the app's assets/china_address.json.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.dialog.ModalDialog;
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

public class AddressPicker extends ModalDialog {

    /** [{"code","name","cityList":[{"code","name","countyList":[{"code","name"}]}]}] */
    static final String ADDRESS_ASSET = "china_address.json";

    private final List<ProvinceEntity> provinces;
    private final OptionWheelLayout provinceWheel;
    private final OptionWheelLayout cityWheel;
    private final OptionWheelLayout countyWheel;
    private final LinearLayout body;
    private OnAddressPickedListener onAddressPickedListener;

    public AddressPicker(Activity activity) {
        super(activity);
        provinces = load(activity);
        body = new LinearLayout(activity);
        provinceWheel = column();
        cityWheel = column();
        countyWheel = column();
        provinceWheel.setData(provinces);
        linkCities();
        // a turned wheel refills the wheels right of it
        child(provinceWheel).setOnValueChangedListener((picker, oldVal, newVal) -> {
            cityWheel.setDefaultPosition(0);
            countyWheel.setDefaultPosition(0);
            linkCities();
        });
        child(cityWheel).setOnValueChangedListener((picker, oldVal, newVal) -> {
            countyWheel.setDefaultPosition(0);
            linkCounties();
        });
    }

    public void setOnAddressPickedListener(OnAddressPickedListener listener) {
        onAddressPickedListener = listener;
    }

    /** Turns the wheels to these names (or entities); an unknown value leaves its wheel as it is. */
    public void setDefaultValue(Object province, Object city, Object county) {
        provinceWheel.setDefaultPosition(indexOf(provinces, province));
        linkCities();
        cityWheel.setDefaultPosition(indexOf(cities(), city));
        linkCounties();
        countyWheel.setDefaultPosition(indexOf(counties(), county));
    }

    @Override
    protected View createBodyView() {
        return body;
    }

    @Override
    protected void onOk() {
        if (onAddressPickedListener != null) {
            onAddressPickedListener.onAddressPicked((ProvinceEntity) provinceWheel.getSelectedItem(),
                    (CityEntity) cityWheel.getSelectedItem(), (CountyEntity) countyWheel.getSelectedItem());
        }
    }

    private void linkCities() {
        cityWheel.setData(cities());
        linkCounties();
    }

    private void linkCounties() {
        countyWheel.setData(counties());
    }

    private List<CityEntity> cities() {
        ProvinceEntity province = (ProvinceEntity) provinceWheel.getSelectedItem();
        return province == null || province.getCityList() == null ? Collections.emptyList() : province.getCityList();
    }

    private List<CountyEntity> counties() {
        CityEntity city = (CityEntity) cityWheel.getSelectedItem();
        return city == null || city.getCountyList() == null ? Collections.emptyList() : city.getCountyList();
    }

    private static int indexOf(List<?> items, Object value) {
        if (value == null) return -1;
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (item.equals(value) || String.valueOf(item).equals(value.toString())) return i;
        }
        return -1;
    }

    private OptionWheelLayout column() {
        OptionWheelLayout wheel = new OptionWheelLayout(activity);
        body.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    private static android.widget.NumberPicker child(OptionWheelLayout wheel) {
        return (android.widget.NumberPicker) wheel.getChildAt(0);
    }

    private static List<ProvinceEntity> load(Activity activity) {
        try (Reader reader = new InputStreamReader(activity.getAssets().open(ADDRESS_ASSET), StandardCharsets.UTF_8)) {
            List<ProvinceEntity> list = new Gson().fromJson(reader, new TypeToken<List<ProvinceEntity>>() { }.getType());
            return list == null ? Collections.emptyList() : list;
        } catch (Exception e) {
            // no address data in the app: the wheels stay empty and confirm hands on nulls
            return Collections.emptyList();
        }
    }
}
