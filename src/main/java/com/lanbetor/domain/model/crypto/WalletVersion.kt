/*
 * Lists wallet versions, each with a numeric code and text, serialized by WalletVersionSerializer.
 */
package com.lanbetor.domain.model.crypto

import kotlinx.serialization.Serializable
import app.identity.WalletVersionSerializer

@Serializable(with = WalletVersionSerializer::class)
public enum class WalletVersion(public val code: Int, public val text: String) {
  V2(2, "2"),
  UNDEFINED(0, "")
}
