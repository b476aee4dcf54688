package com.obroto.lib.common.util

/** ResourceUtil under the other names callers import. */
typealias ResourceHelper = ResourceUtil
typealias ResUtil = ResourceUtil
