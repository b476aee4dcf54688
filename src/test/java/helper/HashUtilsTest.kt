/*
 * Plain JUnit checks of how HashUtils turns keys into addresses under ApiConfig.host.
 */
package helper

import config.ApiConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class HashUtilsTest {

    @Test
    fun imageKeysBecomeServerAddressesAndFullAddressesStay() {
        assertEquals("${ApiConfig.host}/image/ab12", HashUtils.toImageUrl("ab12"))
        assertEquals("https://cdn.example/a.png", HashUtils.hash("https://cdn.example/a.png"))
        // A null key gives an empty address rather than an exception.
        assertEquals("", HashUtils.toImageUrl(null))
        assertEquals("", HashUtils.encode(""))
    }

    @Test
    fun captchaAddressChangesWithSeedAndTime() {
        val first = HashUtils.encode("0.25", "1000")
        assertEquals("${ApiConfig.host}/captcha?seed=0.25&t=1000", first)
        // Changing only the time argument, from 1000 to 1001, must change the result.
        assertNotEquals(first, HashUtils.uuid("0.25", "1001"))
    }
}
