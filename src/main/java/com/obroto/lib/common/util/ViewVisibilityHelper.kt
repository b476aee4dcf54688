package com.obroto.lib.common.util

/** ViewVisibilityUtils under the other names callers import. */
typealias ViewVisibilityHelper = ViewVisibilityUtils
typealias ViewUtil = ViewVisibilityUtils
