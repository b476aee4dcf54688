package com.obroto.lib.common.util

import com.obroto.lib.common.R

/** The image shown while a picture loads and when it fails. */
object ImageDefaults {
    fun resId(): Int = R.mipmap.ic_798_def
}
