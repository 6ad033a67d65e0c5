/*
 * Serializable push payload whose only property is the nested pinpoint data.
 */
package com.lanbetor.data.fraudEngine.silentPushHandler

import kotlinx.serialization.Serializable

@Serializable
data class PushDataFormat(val pinpoint: PinpointPushDataFormat)
