/*
 * Wraps a Hash as an address shown in shortened form.
 */
package com.lanbetor.domain.model.crypto

import kotlinx.serialization.Serializable

@JvmInline
@Serializable
public value class EtherAddress(public val value: Hash) {
  public fun toDisplayString(): String = value.toDisplayString()

  public companion object {
    // Holds "0x", so it displays as empty.
    public val emptyValue: EtherAddress = EtherAddress(Hash(Hash.withHexPrefix("")))
  }
}
