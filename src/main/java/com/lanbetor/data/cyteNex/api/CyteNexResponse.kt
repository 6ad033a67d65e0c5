/*
 * Serializable reply with country details and a location count; every field may be null.
 */
package com.lanbetor.data.cyteNex.api

import kotlinx.serialization.Serializable

@Serializable
data class CyteNexResponse(
    val countryCode: String?,
    val countryName: String?,
    val countryFlagUrl: String?,
    val availableLocations: Int?,
)
