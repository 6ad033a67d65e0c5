/*
 * Models the merchant transaction direction, DEPOSIT or WITHDRAW, as a sealed class whose
 * UNKNOWN__ subclass keeps any other raw string.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.EnumType

sealed class merchantTransactionTypeEnum_enum1(
  val rawValue: String,
) {
  object DEPOSIT : merchantTransactionTypeEnum_enum1("DEPOSIT")

  object WITHDRAW : merchantTransactionTypeEnum_enum1("WITHDRAW")

  /**
   * safeValueOf makes a new instance on each call, so equals and hashCode compare rawValue instead
   * of identity.
   */
  class UNKNOWN__(rawValue: String) : merchantTransactionTypeEnum_enum1(rawValue) {
    override fun equals(other: Any?): Boolean {
      if (other !is UNKNOWN__) return false
      return this.rawValue == other.rawValue
    }

    override fun hashCode(): Int = this.rawValue.hashCode()

    override fun toString(): String = "UNKNOWN__(${rawValue})"
  }

  companion object {
    val type: EnumType =
        EnumType("merchantTransactionTypeEnum_enum", listOf(
      "DEPOSIT",
      "WITHDRAW",
    ))

    fun knownValues(): Array<merchantTransactionTypeEnum_enum1> = arrayOf(DEPOSIT, WITHDRAW)

    /**
     * Matching is exact and case-sensitive; "deposit" yields UNKNOWN__(deposit), whose toString
     * shows the raw text.
     */
    fun safeValueOf(rawValue: String): merchantTransactionTypeEnum_enum1 = when(rawValue) {
        "DEPOSIT" -> DEPOSIT
        "WITHDRAW" -> WITHDRAW
        else -> UNKNOWN__(rawValue)
    }
  }
}
