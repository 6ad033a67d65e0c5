/*
 * JSON model of a failed authentication, holding an error code and detail plus fields that match
 * AuthenticateRequest's.
 */
package com.lanbetor.data.worldId.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every key is required and non-null.
 */
@Serializable
data class AuthenticateErrorResponse(
    val code: String,
    val detail: String,
    @SerialName("response_type") val responseType: String,
    @SerialName("client_id") val clientId: String,
    @SerialName("redirect_uri") val redirectUri: String,
    val nonce: String,
)
