/*
 * Holds one contract decoded by kotlinx.serialization, reading its published version from the
 * published_version field.
 */
package com.lanbetor.data.legal.api

import com.lanbetor.domain.model.legal.ContractVersion
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiContract(
    @SerialName("published_version")
    val publishedVersion: ContractVersion,
    val title: String,
    val key: String,
)
