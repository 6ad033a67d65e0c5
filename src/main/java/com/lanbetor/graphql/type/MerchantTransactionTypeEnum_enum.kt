/*
 * Maps the transaction type, DEPOSIT or WITHDRAW, between its raw GraphQL text and a sealed case.
 * type describes the enum to Apollo, and knownValues excludes UNKNOWN__.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.EnumType

sealed class MerchantTransactionTypeEnum_enum(
  val rawValue: kotlin.String,
) {
  companion object {
    val type: EnumType = EnumType("MerchantTransactionTypeEnum_enum", listOf("DEPOSIT", "WITHDRAW"))

    fun knownValues(): Array<MerchantTransactionTypeEnum_enum> = arrayOf(
      DEPOSIT,
      WITHDRAW,
    )

    // Values the schema does not list are kept as UNKNOWN__ with their raw text
    fun safeValueOf(rawValue: kotlin.String): MerchantTransactionTypeEnum_enum = when (rawValue) {
      "DEPOSIT" -> DEPOSIT
      "WITHDRAW" -> WITHDRAW
      else -> UNKNOWN__(rawValue)
    }
  }

  object DEPOSIT : MerchantTransactionTypeEnum_enum("DEPOSIT")

  object WITHDRAW : MerchantTransactionTypeEnum_enum("WITHDRAW")

  /**
   * A new instance is made per unknown string, so equals and hashCode use rawValue: calling
   * safeValueOf("REFUND") twice yields two different objects that are equal.
   */
  class UNKNOWN__(rawValue: kotlin.String) : MerchantTransactionTypeEnum_enum(rawValue) {
    override fun equals(other: Any?): Boolean {
      if (other !is UNKNOWN__) return false
      return this.rawValue == other.rawValue
    }

    override fun hashCode(): Int = this.rawValue.hashCode()

    override fun toString(): kotlin.String = "UNKNOWN__($rawValue)"
  }
}
