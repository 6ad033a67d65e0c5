package app.tracking

import app.config.AppVersion
import app.time.DateTimeProvider

/**
 * The properties sent with every analytics event and flag request that do not change while the
 * app runs: the app's version and the device's time zone.
 */
class TrackingService(
    private val appVersion: AppVersion,
    private val dateTimeProvider: DateTimeProvider,
) {
    fun properties(): Map<String, String> = mapOf(
        "app_version" to appVersion.name,
        "timezone" to dateTimeProvider.getTimeZoneId(),
    )

    /** The same properties, under the name the flag fetcher calls. */
    fun getProperties(): Map<String, String> = properties()
}
