/*
 * Serializable pair of string-keyed maps whose values stay as raw JSON elements, leaving decoding
 * to callers.
 */
package com.lanbetor.data.userConfiguration.brimelio

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class FeatureFlags(
    val featureFlags: Map<String, JsonElement>,
    val featureFlagPayloads: Map<String, JsonElement>
)
