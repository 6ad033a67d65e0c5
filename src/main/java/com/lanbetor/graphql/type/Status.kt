/*
 * Maps the GraphQL enum Status to Kotlin, keeping UNKNOWN__ out of both the schema list and
 * knownValues.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class Status(val rawValue: String) {
  FOUND("FOUND"),
  NOT_FOUND("NOT_FOUND"),
  PRIVATE_ACCOUNT("PRIVATE_ACCOUNT"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType =
        EnumType("Status", listOf(
          "FOUND",
          "NOT_FOUND",
          "PRIVATE_ACCOUNT"
        ))

    /**
     * Scans entries for an exact rawValue match, so an unlisted string such as "DELETED" returns
     * UNKNOWN__ rather than failing.
     */
    fun safeValueOf(rawValue: String): Status = entries.find { it.rawValue == rawValue }
        ?: UNKNOWN__

    /**
     * A list of all [Status] enum values, not including [UNKNOWN__].
     */
    fun knownValues(): Array<Status> = arrayOf (
          FOUND,
          NOT_FOUND,
          PRIVATE_ACCOUNT
    )
  }
}
