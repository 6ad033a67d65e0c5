/*
 * Serializable deposit data; the snake_case property names are the JSON keys themselves, with no
 * SerialName mapping.
 */
package com.lanbetor.data.deposit.api

import kotlinx.serialization.Serializable

@Serializable
data class DepositDataDto(
    val min_amount: Int,
    val deposit_methods: List<String>,
    val currency: String,
    val duration_string: String,
)
