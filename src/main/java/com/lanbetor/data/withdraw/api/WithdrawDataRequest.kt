package com.lanbetor.data.withdraw.api

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

/**
 * The four leading fields have no default and must always be supplied by the caller.
 */
@Serializable
data class WithdrawDataRequest(
    val currencyCode: String,
    val env: String,
    val pkid: String,
    val countryCode: String,
    // Always sent and expected on input, despite the default
    @Required
    val action: String = "offramp"
)
