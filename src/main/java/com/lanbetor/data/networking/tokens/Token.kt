/*
 * Serializable pairing of a token string with its expiry as an Epoch.
 */
package com.lanbetor.data.networking.tokens

import com.lanbetor.domain.model.common.Epoch
import kotlinx.serialization.Serializable

@Serializable
data class Token(val value: String, val expiresAt: Epoch) {
    companion object {
        /**
         * Shared placeholder instance whose expiry is Epoch(0L).
         */
        val EMPTY = Token("", Epoch(0L))
    }
}
