/*
 * Serializable inclusion-proof reply where status is required; root and proof default to null when
 * absent.
 */
package com.lanbetor.data.crypto.proof

import com.lanbetor.domain.model.crypto.Hash
import kotlinx.serialization.Serializable

@Serializable
data class InclusionProofResponse(
    val root: Hash? = null,
    val proof: List<ProofItem>? = null,
    val status: String
)
