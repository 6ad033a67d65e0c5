package com.lanbetor.domain.model.crypto

import kotlinx.serialization.Serializable

@Serializable
public data class LocalWallet(
  public val privateKey: String,
  public val metadata: LocalWalletMetadata
) {
  /**
   * Returns a copy; createdAt and version are kept, and the original is unchanged.
   */
  public fun withUserId(userId: String): LocalWallet {
    return copy(metadata = metadata.copy(userID = userId))
  }

  /** Returns a copy with [metadata] in place of the current metadata; the private key is kept. */
  public fun withMetadata(metadata: LocalWalletMetadata): LocalWallet = copy(metadata = metadata)
}
