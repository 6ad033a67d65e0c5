/*
 * Models a four-value GraphQL currency enum as a sealed class, so any text from the server maps to
 * a case without throwing. safeValueOf turns raw text into a case and rawValue turns it back,
 * while knownValues leaves out UNKNOWN__.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.EnumType

sealed class MerchantTransactionCurrencyEnum_enum(
  val rawValue: kotlin.String,
) {
  companion object {
    val type: EnumType = EnumType("MerchantTransactionCurrencyEnum_enum", listOf("ARS", "CLP", "INR", "KES"))

    fun knownValues(): Array<MerchantTransactionCurrencyEnum_enum> = arrayOf(
      ARS,
      CLP,
      INR,
      KES,
    )

    // Values the schema does not list are kept as UNKNOWN__ with their raw text
    fun safeValueOf(rawValue: kotlin.String): MerchantTransactionCurrencyEnum_enum = when (rawValue) {
      "ARS" -> ARS
      "CLP" -> CLP
      "INR" -> INR
      "KES" -> KES
      else -> UNKNOWN__(rawValue)
    }
  }

  object ARS : MerchantTransactionCurrencyEnum_enum("ARS")

  object CLP : MerchantTransactionCurrencyEnum_enum("CLP")

  object INR : MerchantTransactionCurrencyEnum_enum("INR")

  object KES : MerchantTransactionCurrencyEnum_enum("KES")

  /**
   * Each unknown value is a new instance rather than a singleton, so equals and hashCode compare
   * rawValue: two UNKNOWN__("X") objects are equal.
   */
  class UNKNOWN__(rawValue: kotlin.String) : MerchantTransactionCurrencyEnum_enum(rawValue) {
    override fun equals(other: Any?): Boolean {
      if (other !is UNKNOWN__) return false
      return this.rawValue == other.rawValue
    }

    override fun hashCode(): Int = this.rawValue.hashCode()

    override fun toString(): kotlin.String = "UNKNOWN__($rawValue)"
  }
}
