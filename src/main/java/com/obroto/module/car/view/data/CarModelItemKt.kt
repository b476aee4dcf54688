/*
 * Builds a fixed list of four car-model entries, each pairing a CarModel description as title with
 * its licence codes as desc and a matching mipmap icon, while JvmName fixes the Java facade class
 * name.
 */
@file:JvmName("CarModelItemKt")

package com.obroto.module.car.view.data

import com.obroto.lib.common.R
import com.obroto.lib.coremodel.data.enums.CarModel

var carModels:List<CarModelItem> = listOf(
    CarModelItem(
        CarModel.C1_C2_C3.desc,
        "C1/C2/C3",
        R.mipmap.ic_car_c1c2c3
    ),
    CarModelItem(
        CarModel.A2_B2.desc,
        "A2/B2",
        R.mipmap.ic_car_a2b2
    ),
    CarModelItem(
        CarModel.A1_A3_B1.desc,
        "A1/A3/B1",
        R.mipmap.ic_car_a1a3b1
    ),
    CarModelItem(
        CarModel.D_E_F.desc,
        "D/E/F",
        R.mipmap.ic_car_def
    ),
)
