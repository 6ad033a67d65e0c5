package app.analytics.brimelio

import app.di16.SessionFetcherRef
import app.events.MediaDrmIdProvider
import app.functional.Either
import app.user.model2.BrimeLioUserAgent
import app.user.model2.UserSettings
import bk.j_2
import com.lanbetor.domain.common.error.AppError

class DeviceContextProvider(
    private val brimeLio: SessionFetcherRef,
    private val deviceIdentifier: MediaDrmIdProvider
) : UserSettings {
    /**
     * Never returns Left; a shut-down client throws instead.
     */
    override suspend fun fetch(): Either<AppError, BrimeLioUserAgent> {
        val client = brimeLio()
        if (client.s) {
            throw IllegalStateException("Cannot enqueue messages after client is shutdown.")
        }
        client.e(j_2.a)
        // Every property except anonymousId and mediaDrmId may be null when unreadable.
        return Either.Right(
            value = BrimeLioUserAgent(
                anonymousId = brimeLio().f.b().a("anonymousId"),
                appVersion = readProperty("\$app_version"),
                deviceManufacturer = readProperty("\$device_manufacturer"),
                deviceModel = readProperty("\$device_model"),
                timezone = readProperty("\$timezone"),
                mediaDrmId = deviceIdentifier.get(),
                locale = readProperty("\$locale"),
                networkCarrier = readProperty("\$network_carrier"),
                osVersion = readProperty("\$os_version"),
                userAgent = readProperty("\$user_agent")
            )
        )
    }

    /**
     * Any exception, such as a missing value or a non-String one, yields null.
     */
    private fun readProperty(propertyName: String): String? {
        return try {
            brimeLio().h[propertyName] as String
        } catch (e: Exception) {
            null
        }
    }
}
