/*
 * Decoded withdrawal quote; each property name is used directly as its JSON key, hence snake_case.
 */
package com.lanbetor.data.withdraw.api

import kotlinx.serialization.Serializable

@Serializable
data class WithdrawQuoteDto(
    val exchange_rate: Float,
    val net_crypto: Float,
    val net_fiat: Float,
    val total_fee: Float,
)
