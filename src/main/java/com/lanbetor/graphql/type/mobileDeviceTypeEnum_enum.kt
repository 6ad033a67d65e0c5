/*
 * Lists the mobile device types, whose raw values are lowercase, with UNKNOWN__ as the fallback
 * for any other string.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class mobileDeviceTypeEnum_enum(
  val rawValue: String,
) {
  android("android"),
  ios("ios"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType =
        EnumType("mobileDeviceTypeEnum_enum", listOf(
      "android",
      "ios",
    ))

    fun knownValues(): Array<mobileDeviceTypeEnum_enum> = values().filter { it !== UNKNOWN__
        }.toTypedArray()

    /**
     * Comparison is case-sensitive, so "Android" resolves to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): mobileDeviceTypeEnum_enum = values().find { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
