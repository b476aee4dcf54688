/*
 * Checks SystemUtil's scan-code parsing, device code validation and device-type helpers. parse()
 * wraps parseScanCode and checks that its boolean result agrees with whether the callback fired;
 * it then returns the captured type and id, or null.
 */
package com.obroto.lib.common.util

import com.obroto.lib.coremodel.data.bean.DeviceInfo
import com.obroto.lib.coremodel.data.bean.DeviceModelInfo
import com.obroto.lib.coremodel.data.enums.DeviceType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SystemUtilTest {
    private fun parse(code: String?): Pair<Int, String>? {
        var got: Pair<Int, String>? = null
        val ok = SystemUtil.parseScanCode(code) { type, id -> got = type to id }
        assertEquals(ok, got != null)
        return got
    }

    @Test
    fun scanCodesGiveTypeAndId() {
        // Surrounding spaces are trimmed. A bare 12-character code and the q parameter of an
        // nfc.html link both count as devices, and the paths /b/, /s/, /app/vip/ and /d/ select
        // types 2, 3, 6 and the device type.
        assertEquals(SystemUtil.SCAN_DEVICE to "A1B2C3D4E5F6", parse(" A1B2C3D4E5F6 "))
        assertEquals(SystemUtil.SCAN_DEVICE to "1D06FD47131080", parse("https://tag.example/nfc.html?q=1D06FD47131080"))
        assertEquals(2 to "BAG01", parse("https://h.example/b/BAG01"))
        assertEquals(3 to "P9", parse("https://h.example/s/P9"))
        assertEquals(6 to "v7", parse("https://h.example/app/vip/v7"))
        assertEquals(SystemUtil.SCAN_DEVICE to "X1", parse("https://h.example/d/X1"))
        // Empty text and a host with no path both give no result.
        assertEquals(null, parse(""))
        assertEquals(null, parse("https://h.example/"))
    }

    @Test
    fun deviceCodesAndTypes() {
        // A valid device code is exactly 12 letters or digits, so 11 characters fail and so does a
        // code with dashes.
        assertTrue(SystemUtil.isValidDeviceCode("AB12CD34EF56"))
        assertFalse(SystemUtil.isValidDeviceCode("AB12CD34EF5"))
        assertFalse(SystemUtil.isValidDeviceCode("AB12-CD34-EF56"))
        // Only the shower gets status 10, which the status text check reads.
        val shower = DeviceInfo(bm = DeviceModelInfo(dtype = DeviceType.WATER_SHOWER.type), status = 10)
        val dryer = DeviceInfo(bm = DeviceModelInfo(dtype = DeviceType.DRY_MACHINE.type))
        assertTrue(SystemUtil.isWaterDevice(shower))
        assertFalse(SystemUtil.isModeDevice(shower))
        assertTrue(SystemUtil.isModeDevice(dryer))
        assertFalse(SystemUtil.isWasher(dryer))
        assertEquals("运行中", SystemUtil.getStatusText(shower))
    }
}
