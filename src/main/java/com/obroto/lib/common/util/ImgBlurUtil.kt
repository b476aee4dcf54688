/*
 * Holds only a nested enum that names two blur policies.
 */
package com.obroto.lib.common.util

class ImgBlurUtil {
    enum class BlurPolicy {
        RS_BLUR,
        FAST_BLUR
    }
}
