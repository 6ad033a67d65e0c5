package com.lanbetor.data.worldId.api

import kotlinx.serialization.Serializable

/**
 * Response for authentication
 *
 *  {
 *      "url": "..."
 *  }
 */
@Serializable
data class AuthenticateResponse(
    val url: String
)
