package com.lanbetor.data.withdraw.api

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

/**
 * The only field has a default, so a no-argument instance is a complete request.
 */
@Serializable
data class WithdrawCountriesRequest(
    // Always sent and expected on input, despite the default
    @Required
    val action: String = "offramp"
)
