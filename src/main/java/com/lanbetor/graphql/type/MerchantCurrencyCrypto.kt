package com.lanbetor.graphql.type

import k7.s_2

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
    val type: s_2 = s_2(
      "MerchantCurrencyCrypto",
      listOf(
              "USDC"
      )
    )

    /**
     * Unmatched text returns the single UNKNOWN__ constant and does not keep the raw string.
     */
    fun safeValueOf(rawValue: String) = values()
          .find { it.rawValue == rawValue } ?: UNKNOWN__

    fun knownValues() = arrayOf(
          USDC
    )
  }
}
