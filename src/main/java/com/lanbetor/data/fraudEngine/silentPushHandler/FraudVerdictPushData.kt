/*
 * Serializable push data pairing a fraudId with its verdict, both required strings.
 */
package com.lanbetor.data.fraudEngine.silentPushHandler

import kotlinx.serialization.Serializable

@Serializable
data class FraudVerdictPushData(
    val fraudId: String,
    val verdict: String,
)
