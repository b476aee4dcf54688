package com.obroto.lib.common.service

import android.content.Intent
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyHostApduServiceTest {
    /** What a reader gets: the message's length in two bytes, then the message. */
    private fun served(message: NdefMessage): ByteArray {
        val bytes = message.toByteArray()
        return byteArrayOf((bytes.size shr 8).toByte(), bytes.size.toByte()) + bytes
    }

    @Test
    fun cardKeepsTheMessageItIsGivenAndAnswersSelect() {
        val service = Robolectric.buildService(MyHostApduService::class.java).create().get()
        assertArrayEquals(served(service.createDefaultMessage()), service.ndefBytes)

        service.onStartCommand(Intent().putExtra("ndefUrl", "https://tag.example/nfc.html?q=42"), 0, 1)
        assertArrayEquals(served(NdefMessage(NdefRecord.createUri("https://tag.example/nfc.html?q=42"))), service.ndefBytes)

        // The APDU constants are empty in this build, so only an empty command selects the card.
        assertArrayEquals(MyHostApduService.SUCCESS_SW, service.processCommandApdu(byteArrayOf(), null))
        assertTrue(service.aidSelected)
    }
}
