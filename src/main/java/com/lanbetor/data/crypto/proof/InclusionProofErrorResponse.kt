/*
 * Serializable holder for an inclusion-proof error: a code plus its detail text.
 */
package com.lanbetor.data.crypto.proof

import kotlinx.serialization.Serializable

@Serializable
data class InclusionProofErrorResponse(
    val code: String,
    val detail: String
)
