package com.lanbetor.domain.messaging

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import app.logging2.Logger

/**
 * Parser for notification data that ignores unknown keys.
 */
class NotificationDataParser(val logger: Logger) {
    /**
     * Extra payload fields are skipped instead of throwing during decoding.
     */
    val json = Json { ignoreUnknownKeys = true }

    /**
     * Null defaults let a missing key decode as null instead of failing.
     */
    @Serializable
    data class PinpointData(val pinpoint: PinpointDataContent? = null, val content: PinpointContent? = null)

    /** The notification's own payload: the deeplink it opens. */
    @Serializable
    data class PinpointContent(val deeplink: String? = null)

    @Serializable
    data class PinpointDataContent(val notificationType: String? = null)

    @Serializable
    data class ZendeskData(val author: String? = null, val message: String? = null, val title: String? = null, val body: String? = null)
}
