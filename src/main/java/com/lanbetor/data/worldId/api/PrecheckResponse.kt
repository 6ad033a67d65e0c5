/*
 * Decodes a precheck reply with kotlinx.serialization; every field is nullable, so JSON null
 * values are accepted.
 */
package com.lanbetor.data.worldId.api

import kotlinx.serialization.Serializable

/**
 * Snake_case property names match the JSON keys directly.
 */
@Serializable
data class PrecheckResponse(
    val id: String?,
    val name: String?,
    val is_staging: Boolean?,
    val is_verified: Boolean?,
    val logo_url: String?,
    val verified_app_logo: String?,
    val engine: String?,
    val sign_in_with_world_id: Boolean?,
    val can_user_verify: String?,
    val action: Action?
)
