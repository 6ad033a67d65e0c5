/*
 * Serializable signup result whose session id and expiry may each be null.
 */
package com.lanbetor.data.orbVerification.api

import kotlinx.serialization.Serializable

@Serializable
data class SignupResponse(
    val sessionId: String?,
    val expiry: String?
)
