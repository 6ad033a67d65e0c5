/*
 * Serializable model of an action exchanged as JSON.
 */
package com.lanbetor.data.worldId.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All three fields accept JSON null, and none has a default.
 */
@Serializable
data class Action(
    @SerialName("external_nullifier") val externalNullifier: String?,
    val name: String?,
    val description: String?,
)
