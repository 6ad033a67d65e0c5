/*
 * Serializable deposit request whose currency property maps to the JSON key "currencyCode".
 */
package com.lanbetor.data.deposit.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DepositApiRequest(
    @SerialName("currencyCode")
    val currency: String,
    val env: String,
    val pkid: String,
    val countryCode: String,
)
