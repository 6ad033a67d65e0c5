/*
 * Builds a BrimeLioUserAgent from the client's anonymous ID, its super properties and the device
 * identifier, wrapped in Either.Right. A shut-down client throws IllegalStateException instead of
 * producing a Left.
 */
package app.analytics.brimelio

import app.di16.SessionFetcherRef
import app.events.MediaDrmIdProvider
import app.functional.Either
import app.user.model2.BrimeLioUserAgent
import app.user.model2.UserSettings
import com.lanbetor.domain.common.error.AppError

class DeviceContextProvider(
    private val brimeLio: SessionFetcherRef,
    private val deviceIdentifier: MediaDrmIdProvider
) : UserSettings {
    override suspend fun fetch(): Either<AppError, BrimeLioUserAgent> {
        val client = brimeLio()
        if (client.isShutdown) {
            throw IllegalStateException("Cannot enqueue messages after client is shutdown.")
        }
        // Each string field is read on its own, so a missing or non-string property leaves only
        // that field null.
        return Either.Right(
            value = BrimeLioUserAgent(
                anonymousId = brimeLio().anonymousId(),
                appVersion = readProperty("\$app_version"),
                deviceManufacturer = readProperty("\$device_manufacturer"),
                deviceModel = readProperty("\$device_model"),
                deviceTimezone = readProperty("\$timezone"),
                externalDeviceId = deviceIdentifier.get(),
                locale = readProperty("\$locale"),
                networkCarrier = readProperty("\$network_carrier"),
                osVersion = readProperty("\$os_version"),
                userAgent = readProperty("\$user_agent")
            )
        )
    }

    /**
     * A missing key yields null, and casting it to String throws, as does a non-String value; the
     * catch turns either case into null.
     */
    private fun readProperty(propertyName: String): String? {
        return try {
            brimeLio().superProperties[propertyName] as String
        } catch (e: Exception) {
            null
        }
    }
}
