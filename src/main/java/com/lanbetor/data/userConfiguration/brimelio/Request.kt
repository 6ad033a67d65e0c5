/*
 * Serializable request whose snake_case property names serve directly as its JSON keys.
 */
package com.lanbetor.data.userConfiguration.brimelio

import kotlinx.serialization.Serializable

@Serializable
data class Request(
    val api_key: String,
    val distinct_id: String,
    val person_properties: Map<String, String>
)
