/*
 * Models the crypto currency enum as a sealed class, so an unrecognized server string is kept in
 * UNKNOWN__ rather than lost; safeValueOf picks USDC or wraps anything else.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.EnumType

sealed class merchantTransactionCurrencyCryptoEnum_enum1(
  val rawValue: String,
) {
  object USDC : merchantTransactionCurrencyCryptoEnum_enum1("USDC")

  /**
   * Equal to another UNKNOWN__ with the same rawValue, never to USDC; for example,
   * safeValueOf("EUR") gives UNKNOWN__(EUR).
   */
  class UNKNOWN__(rawValue: String) : merchantTransactionCurrencyCryptoEnum_enum1(rawValue) {
    override fun equals(other: Any?): Boolean {
      if (other !is UNKNOWN__) return false
      return this.rawValue == other.rawValue
    }

    override fun hashCode(): Int = this.rawValue.hashCode()

    override fun toString(): String = "UNKNOWN__(${rawValue})"
  }

  companion object {
    val type: EnumType =
        EnumType("merchantTransactionCurrencyCryptoEnum_enum", listOf("USDC"))

    fun knownValues(): Array<merchantTransactionCurrencyCryptoEnum_enum1> = arrayOf(USDC)

    fun safeValueOf(rawValue: String): merchantTransactionCurrencyCryptoEnum_enum1 = when(rawValue)
        {
        "USDC" -> USDC
        else -> UNKNOWN__(rawValue)
    }
  }
}
