/*
 * Lists the metric kinds as a Kotlin enum; safeValueOf searches values() by rawValue and falls
 * back to UNKNOWN__ instead of throwing.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class metricsEnum_enum(
  val rawValue: String,
) {
  NETWORK_STATS("NETWORK_STATS"),
  VERIFICATIONS_BY_COUNTRIES_DAY("VERIFICATIONS_BY_COUNTRIES_DAY"),
  VERIFICATIONS_BY_COUNTRIES_WEEK("VERIFICATIONS_BY_COUNTRIES_WEEK"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType =
        EnumType("metricsEnum_enum", listOf(
      "NETWORK_STATS",
      "VERIFICATIONS_BY_COUNTRIES_DAY",
      "VERIFICATIONS_BY_COUNTRIES_WEEK",
    ))

    /**
     * The identity filter drops only UNKNOWN__, leaving three entries that match the list passed
     * to EnumType.
     */
    fun knownValues(): Array<metricsEnum_enum> = values().filter { it !== UNKNOWN__ }.toTypedArray()

    fun safeValueOf(rawValue: String): metricsEnum_enum = values().find { it.rawValue == rawValue }
        ?: UNKNOWN__
  }
}
