/*
 * Models the merchant fiat currency enum as a sealed class with ARS, CLP and KES singletons plus
 * UNKNOWN__, which carries any unrecognized raw string. safeValueOf maps by exact match, and
 * knownValues omits UNKNOWN__.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.EnumType

sealed class merchantTransactionCurrencyEnum_enum1(
  val rawValue: String,
) {
  object ARS : merchantTransactionCurrencyEnum_enum1("ARS")

  object CLP : merchantTransactionCurrencyEnum_enum1("CLP")

  object KES : merchantTransactionCurrencyEnum_enum1("KES")

  /**
   * Value equality on rawValue lets two wrappers of the same string match in sets and maps; "ars"
   * differs in case and becomes UNKNOWN__(ars).
   */
  class UNKNOWN__(rawValue: String) : merchantTransactionCurrencyEnum_enum1(rawValue) {
    override fun equals(other: Any?): Boolean {
      if (other !is UNKNOWN__) return false
      return this.rawValue == other.rawValue
    }

    override fun hashCode(): Int = this.rawValue.hashCode()

    override fun toString(): String = "UNKNOWN__(${rawValue})"
  }

  companion object {
    val type: EnumType =
        EnumType("merchantTransactionCurrencyEnum_enum", listOf(
      "ARS",
      "CLP",
      "KES",
    ))

    fun knownValues(): Array<merchantTransactionCurrencyEnum_enum1> = arrayOf(ARS, CLP, KES)

    fun safeValueOf(rawValue: String): merchantTransactionCurrencyEnum_enum1 = when(rawValue) {
        "ARS" -> ARS
        "CLP" -> CLP
        "KES" -> KES
        else -> UNKNOWN__(rawValue)
    }
  }
}
