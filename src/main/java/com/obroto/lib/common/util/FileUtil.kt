package com.obroto.lib.common.util

import java.io.File

/**
 * Files from paths.
 */
object FileUtil {
    /** The file at [path]; null without a path. */
    fun toFile(path: String?): File? = if (path.isNullOrBlank()) null else File(path)
}
