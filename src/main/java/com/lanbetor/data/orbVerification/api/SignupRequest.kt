/*
 * Serializable request body carrying one required, non-null identity commitment string.
 */
package com.lanbetor.data.orbVerification.api

import kotlinx.serialization.Serializable

@Serializable
data class SignupRequest(
    val identityCommitment: String,
)
