package helper

import config.ApiConfig

/**
 * Addresses on the backend built from keys the server hands out: stored images by their hash,
 * the captcha image for a seed and time, and the points pages.
 */
object HashUtils {

    /**
     * The address of the image stored under [hash]. A full address (http or https) is kept as it
     * is; null or empty gives "".
     */
    fun toImageUrl(hash: String?): String {
        if (hash.isNullOrEmpty()) return ""
        if (hash.startsWith("http://") || hash.startsWith("https://")) return hash
        return "${ApiConfig.host}/image/$hash"
    }

    fun hash(hash: String?): String = toImageUrl(hash)

    fun encode(hash: String?): String = toImageUrl(hash)

    fun getImageUrl(hash: String?): String = toImageUrl(hash)

    fun imageUrl(hash: String?): String = toImageUrl(hash)

    fun toUrl(hash: String?): String = toImageUrl(hash)

    /**
     * The captcha image for [seed] taken at [time]: a new seed or time gives a new image, and the
     * server checks the typed code against the seed sent with the SMS request.
     */
    fun captchaUrl(seed: String, time: String): String = "${ApiConfig.host}/captcha?seed=$seed&t=$time"

    fun hash(seed: String, time: String): String = captchaUrl(seed, time)

    fun encode(seed: String, time: String): String = captchaUrl(seed, time)

    fun uuid(seed: String, time: String): String = captchaUrl(seed, time)

    fun pointsDrawUrl(): String = "${ApiConfig.host}/h5/points/draw"

    fun pointsShopUrl(): String = "${ApiConfig.host}/h5/points/shop"
}
