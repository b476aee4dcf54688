package core

import android.content.Context
import com.obroto.lib.common.app.App

/** The application's context, for code that has none at hand. */
object AppContextHolder {
    @JvmStatic
    fun getAppContext(): Context = App.instance
}
