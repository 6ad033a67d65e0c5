/*
 * Models the MerchantCurrencyCrypto GraphQL enum with one known constant, USDC; safeValueOf
 * returns UNKNOWN__ for any other string, discarding that string.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class MerchantCurrencyCrypto(
  val rawValue: String
) {
  /**
   * US dollar coin
   *
   */
  USDC("USDC"),

  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      "MerchantCurrencyCrypto",
      listOf(
              "USDC"
      )
    )

    fun safeValueOf(rawValue: String) = values()
          .find { it.rawValue == rawValue } ?: UNKNOWN__

    fun knownValues() = arrayOf(
          USDC
    )
  }
}
