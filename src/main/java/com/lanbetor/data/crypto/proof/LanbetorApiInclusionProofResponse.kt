/*
 * Holds one inclusion proof, read from or written to the JSON key "inclusion_proof".
 */
package com.lanbetor.data.crypto.proof

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LanbetorApiInclusionProofResponse(
    @SerialName("inclusion_proof")
    val inclusionProof: InclusionProofResponse,
)
