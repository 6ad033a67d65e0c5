package com.lanbetor.domain.model.crypto

import com.lanbetor.domain.model.common.Epoch
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so decoding works when any of them is absent.
 */
@Serializable
public data class LocalWalletMetadata(
  public val userID: String? = null,
  public val createdAt: Epoch? = null,
  public val version: WalletVersion = WalletVersion.UNDEFINED
)

/** The id of the user the wallet belongs to, under the name the wallet store reads it by. */
public val LocalWalletMetadata.userId: String? get() = userID
