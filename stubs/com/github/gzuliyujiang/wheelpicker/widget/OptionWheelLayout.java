// Stand-in for AndroidPicker (not served here): one wheel of options, as OptionPicker and the option-wheel layouts use it.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import java.util.List;

public class OptionWheelLayout extends LinearLayout {

    private final WheelColumn wheel;
    private int defaultPosition;

    public OptionWheelLayout(Context context) {
        this(context, null);
    }

    public OptionWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        wheel = new WheelColumn(context);
        addView(wheel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setData(List<?> data) {
        wheel.setItems(data, defaultPosition);
    }

    /** Kept for the data set later too. */
    public void setDefaultPosition(int position) {
        defaultPosition = position;
        if (position >= wheel.getMinValue() && position <= wheel.getMaxValue()) wheel.setValue(position);
    }

    public int getSelectedPosition() {
        return wheel.getPosition();
    }

    public Object getSelectedItem() {
        return wheel.getItem();
    }
}
