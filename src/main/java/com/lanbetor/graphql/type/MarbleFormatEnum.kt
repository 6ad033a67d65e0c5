/*
 * Models the MarbleFormatEnum GraphQL enum as a Kotlin enum whose rawValue holds the wire string,
 * with UNKNOWN__ as fallback.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class MarbleFormatEnum(
  val rawValue: String
) {
  png("png"),

  svg("svg"),

  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      "MarbleFormatEnum",
      listOf(
              "png",
              "svg"
      )
    )

    /**
     * Linear, case-sensitive scan over all constants; "PNG" gives UNKNOWN__, and "UNKNOWN__"
     * matches itself.
     */
    fun safeValueOf(rawValue: String) = values()
          .find { it.rawValue == rawValue } ?: UNKNOWN__

    fun knownValues() = arrayOf(
          png,
          svg
    )
  }
}
