package push

import android.app.Activity
import com.obroto.lib.common.app.App
import com.obroto.lib.common.data.PushData
import com.obroto.lib.common.util.LoginNavigator

/**
 * Opens the page a tapped push names: the server's push page list (App.pushPageData) maps the
 * push type to a link, which opens as any link does.
 */
object PushNavigator {
    fun handle(activity: Activity, pushData: PushData) {
        val page = App.instance.pushPageData?.pages?.firstOrNull { it.type == pushData.pushType } ?: return
        LoginNavigator.openUrl(activity, page.pages)
    }
}
