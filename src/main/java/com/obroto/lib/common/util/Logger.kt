package com.obroto.lib.common.util

/** The same logger under the other name callers import. */
typealias Logger = LogUtil
