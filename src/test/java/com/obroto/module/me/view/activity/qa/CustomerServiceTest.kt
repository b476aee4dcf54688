/*
 * Submits customer service tickets and follows linked screens against StubServer. setUp resets the
 * server and logs in, and orders() reads that user's ticket list back, so each test checks what
 * reached the server. Screens are chained by starting each one from the intent the one before it
 * started, so extras flow as they do in the app. The tests cover the fault form reached from a
 * device, its date, the suggestion form with its type prefix, FAQ links and a photo upload.
 */
package com.obroto.module.me.view.activity.qa

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.jalralix.android.idleUntil
import com.obroto.lib.common.app.App
import com.obroto.lib.common.util.LoginNavigator
import com.obroto.lib.coremodel.data.bean.AddressInfo
import com.obroto.module.me.R
import com.obroto.module.me.click
import com.obroto.module.me.meLogin
import com.obroto.module.me.serverGet
import com.obroto.module.me.text
import com.obroto.module.me.type
import json.JsonUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.StubServer

@RunWith(RobolectricTestRunner::class)
class CustomerServiceTest {
    private lateinit var token: String

    @Before
    fun setUp() {
        StubServer.start().reset()
        token = meLogin("13900000041")
    }

    /**
     * Each test submits one ticket, so single() on this list also asserts that nothing else was
     * filed.
     */
    private fun orders() = serverGet("order/list", token).getAsJsonArray("data").map { it.asJsonObject }

    /** From a device's customer service: the fault form carries the device, the place and the user, and the ticket reaches the server. */
    @Test
    fun faultTicketFromCustomerServiceReachesTheServer() {
        val address = AddressInfo(prov = "北京市", city = "北京市", dist = "海淀区", detail = "1号楼")
        // A bare activity serves as the caller that LoginNavigator.toCustomerService starts the
        // customer screen from.
        val from = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        LoginNavigator.toCustomerService(from, "d1", "400-100-2000", "一号店", address)
        // The customer screen gets the intent toCustomerService built, carrying the device id,
        // phone, shop name and address.
        val customer = Robolectric.buildActivity(CustomerActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        customer.click(R.id.mLlUseDeviceProblems)
        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java, shadowOf(customer).nextStartedActivity).setup().get()
        assertTrue(feedback.text(R.id.mTvTip).contains("一号店"))
        // The district line joins province, city and district: "北京市" + "北京市" + "海淀区".
        assertEquals("北京市北京市海淀区", feedback.text(R.id.mTvDist))
        // The account field is prefilled with the logged-in phone.
        assertEquals("13900000041", feedback.text(R.id.mEtAccount))

        feedback.type(R.id.mEtDescriptionFault, "不出")
        feedback.click(R.id.mTvSubmit)
        // "不出" has 2 characters, fewer than the minimum of 5, so nothing is sent.
        assertEquals("设备故障描述不能少于5个字", ShadowToast.getTextOfLatestToast())
        feedback.type(R.id.mEtDescriptionFault, "热水器不出水了")
        feedback.click(R.id.mTvSubmit)
        idleUntil { feedback.isFinishing }
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
        val order = orders().single()
        assertEquals("热水器不出水了", order["note"].asString)
        assertEquals("d1", order["did"].asString)
        // A fault ticket has type 91, and the address detail comes through from the first screen's
        // AddressInfo.
        assertEquals(91, order["type"].asInt)
        assertEquals("1号楼", order.getAsJsonObject("addr")["detail"].asString)
    }

    /** A fault ticket sent without picking a date carries the day the form shows. */
    @Test
    fun faultTicketCarriesTheShownDate() {
        val address = AddressInfo(prov = "北京市", city = "北京市", dist = "海淀区", detail = "1号楼")
        // Opens the form directly, with the device id and the address JSON under the keys the form
        // reads.
        val intent = Intent(App.instance, FeedbackActivity::class.java).putExtra("ID_KEY", "d1").putExtra("OBJECT_KEY", JsonUtil.toJson(address))
        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java, intent).setup().get()
        feedback.type(R.id.mEtDescriptionFault, "热水器不出水了")
        feedback.click(R.id.mTvSubmit)
        idleUntil { feedback.isFinishing }
        // Parses the shown day as yyyy-MM-dd in the default locale, which gives the millis of that
        // day's midnight in local time; rtime must equal exactly that value.
        val shown = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault()).parse(feedback.text(R.id.mTvTime))!!.time
        assertEquals(shown, orders().single()["rtime"]?.asLong)
    }

    /** Suggestion hub → question form: the chosen type prefixes the text, and the ticket reaches the server. */
    @Test
    fun suggestionTicketReachesTheServer() {
        val hub = Robolectric.buildActivity(SuggestionActivity::class.java).setup().get()
        hub.click(R.id.mClSuggestion)
        val form = Robolectric.buildActivity(QuestionSubmitActivity::class.java, shadowOf(hub).nextStartedActivity).setup().get()
        val types = form.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.mRvType)!!
        // Measuring and laying out create view holders; position 2 is the type whose label "其他问题"
        // leads the note asserted below.
        types.measure(0, 0); types.layout(0, 0, 1000, 1000)
        types.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        form.type(R.id.mEtContent, "短一点")
        form.click(R.id.mTvSubmit)
        // "短一点" has 3 characters, fewer than the minimum of 15.
        assertEquals("问题描述不能少于15个字", ShadowToast.getTextOfLatestToast())
        // This text has 16 characters, enough to pass the 15-character rule.
        form.type(R.id.mEtContent, "希望洗衣机能支持预约使用功能谢谢")
        form.click(R.id.mTvSubmit)
        idleUntil { form.isFinishing }
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
        val order = orders().single()
        // The note is the type label, a colon and the content, and that type is sent as 5.
        assertEquals("其他问题:希望洗衣机能支持预约使用功能谢谢", order["note"].asString)
        assertEquals(5, order["type"].asInt)
    }

    /** Each linked phrase of the FAQ opens the screen it names. */
    @Test
    fun faqPhrasesOpenTheirScreens() {
        val qa = Robolectric.buildActivity(QAActivity::class.java).setup().get()
        // Each pair maps a TextView id to the class path under view.activity that its linked
        // phrase must start.
        for ((id, screen) in listOf(R.id.mTvPayment1 to "pay.GlobalSettingActivity", R.id.mTvUnpaidOrders to "billing.MyBillActivity",
                R.id.mTvNotBoundIC to "cardbag.CardBagActivity")) {
            val view = qa.findViewById<TextView>(id)!!
            (view.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }.single().onClick(view)
            // nextStartedActivity takes the oldest unread start, so each pass sees the start from
            // its own phrase.
            assertEquals("com.obroto.module.me.view.activity.$screen", shadowOf(qa).nextStartedActivity.component!!.className)
        }
    }

    /** A photo picked through PictureSelector is uploaded first, and the ticket carries its address. */
    @Test
    fun suggestionPhotoIsUploadedWithTheTicket() {
        val form = Robolectric.buildActivity(QuestionSubmitActivity::class.java).setup().get()
        val images = form.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.mRvImg)!!
        images.measure(0, 0); images.layout(0, 0, 1000, 1000)
        // Tapping the image slot at position 0 starts a pick for a result with ACTION_GET_CONTENT.
        images.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.mIvImg)!!.performClick()
        val pick = shadowOf(form).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // The picked file holds three bytes and is no real image, yet the asserts below expect one
        // entry in the list and one upload.
        val photo = java.io.File(form.cacheDir, "broken.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // receiveResult delivers RESULT_OK with the file's URI to the form, as if the picker had
        // returned it.
        shadowOf(form).receiveResult(pick.intent, android.app.Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(photo)))
        assertEquals(1, (images.adapter as com.obroto.module.me.view.adapter.QuestionImageAdapter).getData().size)

        form.type(R.id.mEtContent, "洗衣机门打不开了附上照片请尽快处理")
        form.click(R.id.mTvSubmit)
        idleUntil { form.isFinishing }
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
        // The ticket carries one image address per uploaded photo.
        val imgs = orders().single().getAsJsonArray("imgs")
        assertEquals(1, imgs.size())
        // The stored address contains the "/files/" path that the upload returned.
        assertTrue(imgs[0].asString.contains("/files/"))
    }
}
