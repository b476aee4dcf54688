/*
 * Lists thirteen placement choices, each named by a side and then a position along that side, plus
 * FROM_BOTTOM.
 */
package com.obroto.lib.common.view.dialog

/**
 * These are enum values rather than IntDef ints, so the declaration order sets each ordinal.
 */
enum class LocationGravity {
    /**
     * top-left
     */
    TOP_LEFT,

    /**
     * top-right
     */
    TOP_RIGHT,

    /**
     * top-center
     */
    TOP_CENTER,

    /**
     * bottom-left
     */
    BOTTOM_LEFT,

    /**
     * bottom-right
     */
    BOTTOM_RIGHT,

    /**
     * bottom-center
     */
    BOTTOM_CENTER,

    /**
     * right-top
     */
    RIGHT_TOP,

    /**
     * right-bottom
     */
    RIGHT_BOTTOM,

    /**
     * right-center
     */
    RIGHT_CENTER,

    /**
     * left-top
     */
    LEFT_TOP,

    /**
     * left-bottom
     */
    LEFT_BOTTOM,

    /**
     * left-center
     */
    LEFT_CENTER,

    /**
     * fromBottom
     */
    FROM_BOTTOM
}
