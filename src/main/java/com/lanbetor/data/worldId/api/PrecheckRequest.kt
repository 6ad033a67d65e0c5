package com.lanbetor.data.worldId.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Request for precheck
 */
@Serializable
data class PrecheckRequest(
    val action: String,
    @SerialName("nullifier_hash") val nullifierHash: String,
    @SerialName("external_nullifier") val externalNullifier: String,
)
