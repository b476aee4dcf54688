package util

import android.content.Context
import org.koin.core.context.GlobalContext

/**
 * The application's context for code that has none at hand: the one Koin was started with.
 */
object AppContextHolder {
    val context: Context?
        get() = GlobalContext.getOrNull()?.getOrNull<Context>()
}
