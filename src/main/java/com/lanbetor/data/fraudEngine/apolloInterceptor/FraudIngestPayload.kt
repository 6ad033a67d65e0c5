/*
 * Serializable device and app fingerprint payload with non-null string fields, except visitorId,
 * which may be null.
 */
package com.lanbetor.data.fraudEngine.apolloInterceptor

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class FraudIngestPayload(
    val visitorId: String?,
    val gsfId: String,
    val appVersion: String,
    val deviceManufacturer: String,
    val deviceModel: String,
    val locale: String,
    val osVersion: String,
    @Required val os: String = "android",
    val timezone: String,
    val userAgent: String,
    val phExternalDeviceId: String,
    val phAnonymousId: String
)
