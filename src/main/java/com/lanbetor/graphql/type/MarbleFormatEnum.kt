package com.lanbetor.graphql.type

import k7.s_2

enum class MarbleFormatEnum(
  val rawValue: String
) {
  png("png"),

  svg("svg"),

  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: s_2 = s_2(
      "MarbleFormatEnum",
      listOf(
              "png",
              "svg"
      )
    )

    /**
     * The match is exact and case-sensitive, so "PNG" or "" gives UNKNOWN__, never null.
     */
    fun safeValueOf(rawValue: String) = values()
          .find { it.rawValue == rawValue } ?: UNKNOWN__

    fun knownValues() = arrayOf(
          png,
          svg
    )
  }
}
