/*
 * Models a legal group decoded from JSON, mapping the alert message, legal center URL, contract
 * data and major versions from snake_case fields.
 */
package com.lanbetor.data.legal.api

import com.lanbetor.domain.model.legal.ContractVersion
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Contract data maps each ContractId to its ApiContract.
 */
@Serializable
data class ApiGroupDetails(
    @SerialName("alert_message")
    val message: String,
    @SerialName("legal_center_url")
    val legalCenterUrl: String,
    @SerialName("contract_data")
    val contractData: Map<ContractId, ApiContract>,
    val contracts: List<ContractId>,
    val versions: List<ContractVersion>,
    @SerialName("major_versions")
    val majorVersions: List<ContractVersion>,
)
