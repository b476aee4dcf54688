// Stand-in for AndroidPicker (not served here): one wheel, a NumberPicker showing a list of items by their text.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.Collections;
import java.util.List;

final class WheelColumn extends NumberPicker {

    private List<?> items = Collections.emptyList();

    WheelColumn(Context context) {
        super(context);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
    }

    void setItems(List<?> data, int position) {
        items = data == null ? Collections.emptyList() : data;
        String[] labels = new String[Math.max(items.size(), 1)];
        labels[0] = "";
        for (int i = 0; i < items.size(); i++) labels[i] = String.valueOf(items.get(i));
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(labels.length - 1);
        setDisplayedValues(labels);
        setValue(Math.max(0, Math.min(position, labels.length - 1)));
    }

    List<?> getItems() {
        return items;
    }

    int getPosition() {
        return items.isEmpty() ? -1 : getValue();
    }

    Object getItem() {
        return items.isEmpty() ? null : items.get(getValue());
    }
}
