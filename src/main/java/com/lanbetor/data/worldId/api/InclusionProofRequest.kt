package com.lanbetor.data.worldId.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Request for inclusion proof
 */
@Serializable
data class InclusionProofRequest(
    @SerialName("identity_commitment") val identityCommitment: String,
    @SerialName("credential_type") val credentialType: String,
    val env: String
)
