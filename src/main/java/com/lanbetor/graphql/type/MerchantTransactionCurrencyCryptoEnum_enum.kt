package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.EnumType

/**
 * Models the MerchantTransactionCurrencyCryptoEnum_enum GraphQL enum as a sealed class whose only
 * known value is the USDC object. safeValueOf wraps any other string in UNKNOWN__, keeping the raw
 * text, and knownValues lists USDC alone.
 */
sealed class MerchantTransactionCurrencyCryptoEnum_enum(
  val rawValue: String
) {
  /**
   * US dollar coin
   *
   */
  object USDC : MerchantTransactionCurrencyCryptoEnum_enum(
    "USDC"
  )

  class UNKNOWN__(
    rawValue: String
  ) : MerchantTransactionCurrencyCryptoEnum_enum(
    rawValue
  ) {
    /**
     * Equality compares raw strings, so two separately built UNKNOWN__("DAI") values are equal;
     * hashCode uses the same string to stay consistent.
     */
    override fun equals(other: Any?): Boolean {
      if (other !is UNKNOWN__) {
        return false
      }

      return rawValue == other.rawValue
    }

    override fun hashCode(): Int = rawValue.hashCode()

    override fun toString(): String = "UNKNOWN__(${rawValue})"
  }

  companion object {
    val type: EnumType = EnumType(
      "MerchantTransactionCurrencyCryptoEnum_enum",
      listOf(
              "USDC"
      )
    )

    /**
     * Exact, case-sensitive match: "usdc" yields UNKNOWN__("usdc"), not USDC.
     */
    fun safeValueOf(rawValue: String): MerchantTransactionCurrencyCryptoEnum_enum = when (rawValue) {
          "USDC" -> USDC
          else -> UNKNOWN__(rawValue)
    }

    fun knownValues(): Array<MerchantTransactionCurrencyCryptoEnum_enum> = arrayOf(
          USDC
    )
  }
}
