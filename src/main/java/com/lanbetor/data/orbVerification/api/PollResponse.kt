/*
 * Serializable poll reply; error defaults to null when absent, while status has no default.
 */
package com.lanbetor.data.orbVerification.api

import kotlinx.serialization.Serializable

@Serializable
data class PollResponse(
    val status: String?,
    val error: String? = null,
)
