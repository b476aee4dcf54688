/*
 * Enumerates subjects with code and title; formValue selects by declaration index and throws
 * outside 0..1.
 */
package com.obroto.lib.coremodel.data.enums

//科目
enum class SubjectType(val code: String, val title: String) {
    ONE("1", "科目一"),
    FOUR("4", "科目四");

    companion object {
        fun formValue(value: Int) = values()[value]

    }
}
