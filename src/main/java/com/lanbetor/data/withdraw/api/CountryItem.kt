/*
 * Serializable record of a country's name, code and currency code.
 */
package com.lanbetor.data.withdraw.api

import kotlinx.serialization.Serializable

@Serializable
data class CountryItem(
    val name: String,
    val code: String,
    val currencyCode: String
)
