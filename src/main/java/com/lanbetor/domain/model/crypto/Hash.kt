package com.lanbetor.domain.model.crypto

import kotlinx.serialization.Serializable

@JvmInline
@Serializable
public value class Hash(public val value: String) {
  override fun toString(): String = "Hash(value=$value)"

  /**
   * remove the hex prefix from the hash value
   */
  public fun removeHexPrefix(): String {
    return value.removePrefix("0x")
  }

  /**
   * returns a "shorted" string of the hash
   *
   * Hash("0x1234567890abcde").shorten() // 0x12...bcde
   */
  public fun shorten(): String {
    // Without this check "0x" would shorten to "0x...0x".
    return if (isEmptyValue()) "" else "${value.take(4)}...${value.takeLast(4)}"
  }

  /** The shortened form, for showing and logging without the whole value. */
  public fun toDisplayString(): String = shorten()

  public fun isEmptyValue(): Boolean {
    // Both "" and "0x" count as empty.
    return removeHexPrefix().isEmpty()
  }

  public companion object {
    public fun toDisplayString(value: String): String = Hash(value).toDisplayString()

    public fun withHexPrefix(string: String): String {
      // Strings already starting with "0x" come back untrimmed; only unprefixed input is trimmed.
      return if (string.startsWith("0x")) string else "0x${string.trim()}"
    }
  }
}
