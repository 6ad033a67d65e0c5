/*
 * Holds optional details about a client's app, device, network and locale; every field may be
 * null, so callers can fill in only what is known.
 */
package app.user.model2

data class BrimeLioUserAgent(
    val anonymousId: String?,
    val appVersion: String?,
    val deviceManufacturer: String?,
    val deviceModel: String?,
    val deviceTimezone: String?,
    val externalDeviceId: String?,
    val locale: String?,
    val networkCarrier: String?,
    val osVersion: String?,
    val userAgent: String?,
) {
    companion object {
        @JvmField
        val EMPTY = BrimeLioUserAgent(
            anonymousId = null,
            appVersion = null,
            deviceManufacturer = null,
            deviceModel = null,
            deviceTimezone = null,
            externalDeviceId = null,
            locale = null,
            networkCarrier = null,
            osVersion = null,
            userAgent = null,
        )
    }
}
