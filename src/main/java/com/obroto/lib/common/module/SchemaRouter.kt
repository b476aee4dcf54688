package com.obroto.lib.common.module

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.obroto.lib.coremodel.data.enums.SchemaType

/**
 * Opens the screen an `ilife798://` link names (SchemaType). Screens live in the modules, so they
 * are started by class name: lib/common needs no module classes at compile time.
 */
object SchemaRouter {
    private val screens = mapOf(
        SchemaType.MY_BILL_DETAIL_ACTIVITY to "com.obroto.module.me.view.activity.billing.MyBillDetailActivity",
        SchemaType.CARD_BAG_ACTIVITY to "com.obroto.module.me.view.activity.cardbag.CardBagActivity",
        SchemaType.APPRAISE_ACTIVITY to "com.obroto.module.me.view.activity.order.AppraiseActivity",
        SchemaType.MY_WORK_ORDER_DETAIL_ACTIVITY to "com.obroto.module.me.view.activity.order.MyWorkOrderDetailActivity",
        SchemaType.ORDER_DETAILS_ACTIVITY to "com.obroto.module.cleaning.view.activity.order.OrderDetailsActivity",
        SchemaType.CLEANING_ACTIVITY to "com.obroto.module.cleaning.view.activity.CleaningActivity"
    )

    /** Looks the link up without its query; the query parameters go on as intent extras. */
    fun handle(context: Context, uri: Uri?) {
        uri ?: return
        val type = SchemaType.fromValue("${uri.scheme}://${uri.host}") ?: return
        val intent = Intent().setClassName(context, screens[type] ?: return)
        uri.queryParameterNames.forEach { intent.putExtra(it, uri.getQueryParameter(it)) }
        context.startActivity(intent)
    }
}
