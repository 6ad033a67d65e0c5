/*
 * Lists the two known withdraw provider strings as constants, plus UNKNOWN__ for anything else.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class withdrawProviderEnum_enum(
    val rawValue: String
) {
  exchange("exchange"),
  wallet("wallet"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "withdrawProviderEnum_enum",
      values = listOf(
        "exchange",
        "wallet")
    )

    fun knownValues(): Array<withdrawProviderEnum_enum> = arrayOf(
      exchange,
      wallet)

    /**
     * "wallet" gives wallet, and any other string, including an empty one, falls back to
     * UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): withdrawProviderEnum_enum =
        values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
