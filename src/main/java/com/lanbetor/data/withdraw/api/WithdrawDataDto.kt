/*
 * Serializable withdrawal amount limits, provider public key and signature flag.
 */
package com.lanbetor.data.withdraw.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only signature_required is renamed; other JSON keys match property names exactly.
 */
@Serializable
data class WithdrawDataDto(
    val min_amount: Float,
    val max_amount: Float,
    val external_provider_public_key: String,
    @SerialName("signatureRequired")
    val signature_required: Boolean
)
