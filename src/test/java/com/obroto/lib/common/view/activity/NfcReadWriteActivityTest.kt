package com.obroto.lib.common.view.activity

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.obroto.lib.common.R
import com.obroto.lib.common.app.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNfcAdapter
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@RunWith(RobolectricTestRunner::class)
class NfcReadWriteActivityTest {
    @Test
    fun aTagHeldToThePhoneShowsItsIdAndTechsAndTheIdCanBeCopied() {
        shadowOf(App.instance.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        ShadowNfcAdapter.setNfcHardwareExists(true)
        val controller = Robolectric.buildActivity(NfcReadWriteActivity::class.java).setup()
        // An NfcA tag without NDEF (tech 1 is NfcA).
        val tag = ReflectionHelpers.callStaticMethod<Tag>(Tag::class.java, "createMockTag",
            ClassParameter.from(ByteArray::class.java, byteArrayOf(0x04, 0xA1.toByte(), 0x5B)),
            ClassParameter.from(IntArray::class.java, intArrayOf(1)),
            ClassParameter.from(Array<Bundle>::class.java, arrayOf(Bundle())),
            ClassParameter.from(Long::class.javaPrimitiveType, 0L))
        controller.newIntent(Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag))

        val activity = controller.get()
        val text = activity.findViewById<TextView>(R.id.mTvContent)!!.text.toString()
        assertTrue(text, text.contains("ID: 04A15B"))
        assertTrue(text, text.contains("android.nfc.tech.NfcA"))
        assertTrue(text, text.contains("不支持NDEF"))

        activity.findViewById<View>(R.id.mTvCopy)!!.performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("04A15B", clipboard.primaryClip!!.getItemAt(0).text.toString())
        controller.pause().stop().destroy()
    }
}
