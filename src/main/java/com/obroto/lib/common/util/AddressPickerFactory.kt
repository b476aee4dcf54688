package com.obroto.lib.common.util

import android.app.Activity
import com.github.gzuliyujiang.wheelpicker.AddressPicker
import com.github.gzuliyujiang.wheelpicker.DatePicker
import com.github.gzuliyujiang.wheelpicker.OptionPicker
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener

/**
 * The wheel pickers of the forms: address (province, city, county), date, and a list of options
 * (the caller sets its data and listener).
 */
object AddressPickerFactory {
    fun createAddressPicker(activity: Activity, listener: OnAddressPickedListener) =
        AddressPicker(activity).apply { setOnAddressPickedListener(listener) }

    fun create(activity: Activity, listener: OnAddressPickedListener) = createAddressPicker(activity, listener)

    fun createDatePicker(activity: Activity, listener: OnDatePickedListener) =
        DatePicker(activity).apply { setOnDatePickedListener(listener) }

    fun createOptionPicker(activity: Activity) = OptionPicker(activity)
}
