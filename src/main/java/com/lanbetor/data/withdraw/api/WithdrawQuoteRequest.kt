/*
 * Withdrawal quote request body; under default Json settings, an action left at its default is not
 * encoded.
 */
package com.lanbetor.data.withdraw.api

import kotlinx.serialization.Serializable

@Serializable
data class WithdrawQuoteRequest(
    val cryptoAmount: Float,
    val currency: String,
    val env: String,
    val pkid: String,
    val action: String = "offramp",
    val countryCode: String,
)
