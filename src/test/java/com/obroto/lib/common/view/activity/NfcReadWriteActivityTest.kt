/*
 * Drives NfcReadWriteActivity with built tags, each made through the hidden Tag.createMockTag.
 * Each tag is delivered as an ACTION_TAG_DISCOVERED intent through controller.newIntent, which
 * reaches the activity's onNewIntent. In read mode the screen lists the tag id as hex and its
 * technology classes. In write mode, entered through rbMultiSelection, it writes an NDEF link
 * built from the id read earlier, so a read must come before the switch; a proxy in place of the
 * tag's service captures the writes.
 */
package com.obroto.lib.common.view.activity

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.nfc.INfcTag
import android.nfc.NdefMessage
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
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class NfcReadWriteActivityTest {
    @Test
    fun aTagHeldToThePhoneShowsItsIdAndTechsAndTheIdCanBeCopied() {
        // Turns on both the system feature and the adapter's hardware flag, so the activity finds
        // an adapter.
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
        // The id bytes appear as uppercase hex with no separators.
        assertTrue(text, text.contains("ID: 04A15B"))
        assertTrue(text, text.contains("android.nfc.tech.NfcA"))
        assertTrue(text, text.contains("不支持NDEF"))

        activity.findViewById<View>(R.id.mTvCopy)!!.performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copy puts only the hex id on the clipboard, without the "ID: " label.
        assertEquals("04A15B", clipboard.primaryClip!!.getItemAt(0).text.toString())
        controller.pause().stop().destroy()
    }

    @Test
    fun inWriteModeTheTagGetsTheLinkOfTheIdReadBefore() {
        shadowOf(App.instance.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        ShadowNfcAdapter.setNfcHardwareExists(true)
        val controller = Robolectric.buildActivity(NfcReadWriteActivity::class.java).setup()
        // A writable NDEF tag (tech 6) whose NFC service keeps what is written to it.
        val written = mutableListOf<NdefMessage>()
        // Sets the keys the Ndef technology reads from the tag's extras for its maximum length,
        // card state and type.
        val ndef = Bundle().apply { putInt("ndefmaxlength", 1024); putInt("ndefcardstate", 2); putInt("ndeftype", 2) }
        val tag = ReflectionHelpers.callStaticMethod<Tag>(Tag::class.java, "createMockTag",
            ClassParameter.from(ByteArray::class.java, byteArrayOf(0x04, 0xA1.toByte(), 0x5B)),
            ClassParameter.from(IntArray::class.java, intArrayOf(6)),
            ClassParameter.from(Array<Bundle>::class.java, arrayOf(ndef)),
            ClassParameter.from(Long::class.javaPrimitiveType, 0L))
        // Every call on the tag's service goes through this proxy. ndefWrite's second argument,
        // the message, is recorded; calls returning boolean answer true, calls returning int
        // answer 0, and all others answer null.
        ReflectionHelpers.setField(tag, "mTagService", Proxy.newProxyInstance(INfcTag::class.java.classLoader, arrayOf(INfcTag::class.java)) { _, method, args ->
            if (method.name == "ndefWrite") written += args[1] as NdefMessage
            when (method.returnType) {
                Boolean::class.javaPrimitiveType -> true
                Int::class.javaPrimitiveType -> 0
                else -> null
            }
        })
        // Robolectric's connect() leaves the tag unconnected to any technology: the tag says NDEF is (6).
        ReflectionHelpers.setField(tag, "mConnectedTechnology", 6)
        // Each call delivers the same tag again, as if it were held to the phone once more.
        fun hold() = controller.newIntent(Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag))

        hold() // read mode: the id is read
        controller.get().findViewById<View>(R.id.rbMultiSelection)!!.performClick()
        hold() // write mode
        assertEquals(1, written.size)
        // The first record's URI ends with the nfc.html?q= link for the id from the first hold.
        // SystemUtil.parseScanCode reads this same link form back as a device code.
        assertTrue(written[0].records[0].toUri().toString(), written[0].records[0].toUri().toString().endsWith("/nfc.html?q=04A15B"))
        assertEquals("写入成功", ShadowToast.getTextOfLatestToast())
        controller.pause().stop().destroy()
    }

    @Test
    fun onAPhoneWithoutNfcTheScreenOpensAndBackCloses() {
        // Even without NFC hardware the screen must open, and its back button must still finish
        // it.
        ShadowNfcAdapter.setNfcHardwareExists(false)
        val controller = Robolectric.buildActivity(NfcReadWriteActivity::class.java).setup()
        val activity = controller.get()
        activity.findViewById<View>(R.id.mIvBack)!!.performClick()
        assertTrue(activity.isFinishing)
        controller.pause().stop().destroy()
    }
}
