/*
 * One proof step mapped from the JSON keys Left and Right; a missing side stays null.
 */
package com.lanbetor.data.crypto.proof

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProofItem(
    @SerialName("Left")
    val left: String? = null,
    @SerialName("Right")
    val right: String? = null
)
