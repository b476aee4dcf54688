/*
 * Car-model display entry with title, description and drawable id, -1 when unset.
 */
package com.obroto.module.car.view.data

import androidx.annotation.DrawableRes

data class CarModelItem(
    var title: String = "",
    var desc: String = "",
    @DrawableRes
    var img: Int = -1
)
