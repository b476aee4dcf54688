package push

import android.app.Activity
import android.net.Uri
import com.obroto.lib.common.app.App
import com.obroto.lib.common.data.PushData
import com.obroto.lib.common.util.LoginNavigator
import com.obroto.lib.coremodel.data.enums.SchemaType

/**
 * Opens the page a tapped push names: the server's push page list (App.pushPageData) maps the
 * push type to a link, which opens as any link does. A page of one item gets the push's id as the
 * link's query parameter named by the extra the page reads it from (SchemaRouter hands query
 * parameters on as extras).
 */
object PushNavigator {
    private val idKeys = mapOf(
        SchemaType.MY_BILL_DETAIL_ACTIVITY.value to LoginNavigator.ID_KEY,
        SchemaType.MY_WORK_ORDER_DETAIL_ACTIVITY.value to LoginNavigator.INTENT_DATA_KEY,
        SchemaType.ORDER_DETAILS_ACTIVITY.value to LoginNavigator.INTENT_DATA_KEY,
        SchemaType.APPRAISE_ACTIVITY.value to LoginNavigator.INTENT_DATA_KEY
    )

    fun handle(activity: Activity, pushData: PushData) {
        val page = App.instance.pushPageData?.pages?.firstOrNull { it.type == pushData.pushType } ?: return
        val key = idKeys[page.pages]
        val link = if (key == null || pushData.id == null) page.pages
            else Uri.parse(page.pages).buildUpon().appendQueryParameter(key, pushData.id).build().toString()
        LoginNavigator.openUrl(activity, link)
    }
}
