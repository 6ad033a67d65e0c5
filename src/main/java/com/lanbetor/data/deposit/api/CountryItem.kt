/*
 * Serializable record of a country's name and code plus its currency code.
 */
package com.lanbetor.data.deposit.api

import kotlinx.serialization.Serializable

@Serializable
data class CountryItem(
    val name: String,
    val code: String,
    val currencyCode: String,
)
