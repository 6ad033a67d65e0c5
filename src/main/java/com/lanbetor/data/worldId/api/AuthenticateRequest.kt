/*
 * JSON body for authentication, carrying client, redirect and nonce values alongside a proof with
 * its nullifier hash and Merkle root.
 */
package com.lanbetor.data.worldId.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps the Kotlin property names to snake_case JSON keys.
 */
@Serializable
data class AuthenticateRequest(
    @SerialName("client_id") val clientId: String,
    @SerialName("response_type") val responseType: String,
    val scope: String,
    val nonce: String,
    @SerialName("redirect_uri") val redirectUri: String,
    @SerialName("nullifier_hash") val nullifierHash: String,
    @SerialName("merkle_root") val merkleRoot: String,
    val proof: String,
    @SerialName("credential_type") val credentialType: String,
)
