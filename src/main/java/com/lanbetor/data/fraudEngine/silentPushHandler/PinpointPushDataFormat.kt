/*
 * Serializable push data with one required string field, notificationType.
 */
package com.lanbetor.data.fraudEngine.silentPushHandler

import kotlinx.serialization.Serializable

@Serializable
data class PinpointPushDataFormat(
    val notificationType: String
)
