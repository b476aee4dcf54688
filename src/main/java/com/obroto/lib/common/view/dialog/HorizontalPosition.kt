/*
 * Declares an int annotation that limits horizontal placement arguments to five constants:
 * centered, outside to the left or right, or aligned inside to the left or right edge.
 */
package com.obroto.lib.common.view.dialog

import androidx.annotation.IntDef

@IntDef(HorizontalPosition.CENTER, HorizontalPosition.LEFT, HorizontalPosition.RIGHT, HorizontalPosition.ALIGN_LEFT,
    HorizontalPosition.ALIGN_RIGHT)
/**
 * SOURCE retention makes this a lint-time check only; annotated values stay plain ints at runtime.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class HorizontalPosition {
    companion object {
        /**
         * 横向居中
         */
        const val CENTER: Int = 0

        /**
         * 出现在左边
         */
        const val LEFT: Int = 1

        /**
         * 出现在右边
         */
        const val RIGHT: Int = 2

        /**
         * 内部居左
         */
        const val ALIGN_LEFT: Int = 3

        /**
         * 内部居右
         */
        const val ALIGN_RIGHT: Int = 4
    }
}
