/*
 * Declares an int annotation that limits vertical placement arguments to five constants: centered,
 * outside above or below, or aligned inside to the top or bottom edge.
 */
package com.obroto.lib.common.view.dialog

import androidx.annotation.IntDef

@IntDef(VerticalPosition.CENTER, VerticalPosition.ABOVE, VerticalPosition.BELOW, VerticalPosition.ALIGN_TOP,
    VerticalPosition.ALIGN_BOTTOM)
/**
 * SOURCE retention makes this a lint-time check only; annotated values stay plain ints at runtime.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class VerticalPosition {
    companion object {
        /**
         * 纵向居中
         */
        const val CENTER: Int = 0

        /**
         * 出现在上方
         */
        const val ABOVE: Int = 1

        /**
         * 出现在下方
         */
        const val BELOW: Int = 2

        /**
         * 内部居上
         */
        const val ALIGN_TOP: Int = 3

        /**
         * 内部居下
         */
        const val ALIGN_BOTTOM: Int = 4
    }
}
