/*
 * Unlike the sealed enums, UNKNOWN__ here is one shared constant, so the raw text of an
 * unrecognised value is lost.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class NetworkEnum(
  val rawValue: kotlin.String,
) {
  optimism("optimism"),
  polygon("polygon"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("NetworkEnum", listOf("optimism", "polygon"))

    fun knownValues(): Array<NetworkEnum> = arrayOf(
      optimism,
      polygon,
    )

    /**
     * Scans all constants, so "UNKNOWN__" matches directly, and any unlisted text also ends there.
     */
    fun safeValueOf(rawValue: kotlin.String): NetworkEnum {
      for (enm in values()) if (rawValue == enm.rawValue) return enm
      return UNKNOWN__
    }
  }
}
